/*
 * Builds the poem for "Builder" and checks the name appears exactly at the opening, the story line
 * and the close, with no [name] left.
 */
package syledor.coretechs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EndPoemTest {
    @Test
    void constructPutsTheNameInAllThreePlaces() {
        String poem = EndPoem.construct("Builder");
        // Limit -1 keeps trailing empty pieces, so the piece count minus one counts every match,
        // even one at the very end.
        assertEquals(3, poem.split("Builder", -1).length - 1);
        assertTrue(poem.startsWith("Builder.\nYes, it has returned."));
        assertTrue(poem.contains("\nBuilder. We wish to tell you a story.\n"));
        assertTrue(poem.endsWith("\nBuilder.\nWake up.\n"));
        assertFalse(poem.contains("[name]"));
    }
}
