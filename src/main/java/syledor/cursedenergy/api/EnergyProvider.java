package syledor.cursedenergy.api;

public interface EnergyProvider extends EnergyBlock {
    /**
     * The receiver is ready to be fed by this provider.
     */
    void ready(EnergyReceiver receiver);

    void unready(EnergyReceiver receiver);
}
