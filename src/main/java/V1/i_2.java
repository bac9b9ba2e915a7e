package V1;

import app.workout.support.t_2;

/** Loads its data in the background and reports to the callback it is given. */
public interface i_2 {
    void a(t_2 callback);
}
