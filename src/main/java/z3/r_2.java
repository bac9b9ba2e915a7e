package z3;

/** Builds a model loader from the loader registry (Glide's model loader factory). */
public interface r_2 {
    q_2 q0(w_2 registry);
}
