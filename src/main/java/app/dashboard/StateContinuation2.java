/*
 * Resume object for CarViewModel.identifyVehicle: m stores the result, sets the sign bit of label
 * and calls identifyVehicle again with this same object.
 */
package app.dashboard;


public final class StateContinuation2 extends x5.c_2 {
    public final CarViewModel owner;
    public Object result;
    public CarViewModel snapshot;
    public int label;

    public StateContinuation2(CarViewModel owner, x5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.identifyVehicle(this);
    }
}
