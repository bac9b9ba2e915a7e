package components;

/** A shared role that MultiRoleHolder takes on. */
public interface SharedComponent {
}
