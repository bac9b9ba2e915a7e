package O3;

/** Supplies a value on request (here the connectivity service). */
public interface j_2 {
    Object get();
}
