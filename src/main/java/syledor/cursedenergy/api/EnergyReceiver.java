package syledor.cursedenergy.api;

public interface EnergyReceiver extends EnergyBlock {
    void ready(EnergyProvider provider);

    void unready(EnergyProvider provider);

    /**
     * Offers amount from provider and returns how much of it was taken.
     */
    long receive(long amount, EnergyProvider provider);
}
