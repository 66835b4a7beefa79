// Stand-in for DataFixerUpper's MapCodec: here a type only.
package com.mojang.serialization;

public class MapCodec<A> {
}
