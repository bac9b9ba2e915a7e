package app.holders;

/** A mutable box for one value (BillingManager keeps the old purchase token in it). */
public final class ValueHolder {
    public Object value;
}
