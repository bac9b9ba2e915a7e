package defaultscreen;

/** The generated component of DefaultActivity (its injection has no fields to fill). */
public interface ComponentOwner {
}
