package androidx.fragment.app;

/**
 * A fragment transaction under the name the code uses; the work goes to the library's
 * BackStackRecord it holds. [p] allows reordering; e adds (op 1 = add), f replaces, l detaches, d stops it
 * from joining the back stack, j commits, k commits (allowing state loss when asked).
 */
public final class a_2 {
    public final FragmentManager r;
    private final BackStackRecord record;
    public boolean p;

    public a_2(FragmentManager manager) {
        r = manager;
        record = new BackStackRecord(manager);
    }

    public void e(int containerViewId, Fragment fragment, String tag, int opcmd) {
        record.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    /** Puts fragment in the container in place of what it holds. */
    public void f(Fragment fragment, int containerViewId, String tag) {
        record.replace(containerViewId, fragment, tag);
    }

    public a_2 addToBackStack(String name) {
        record.addToBackStack(name);
        return this;
    }

    public a_2 setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        record.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    public void l(Fragment fragment) {
        record.detach(fragment);
    }

    public void d() {
        record.disallowAddToBackStack();
    }

    public int j() {
        record.setReorderingAllowed(p);
        return record.commit();
    }

    /** Commits; [allowStateLoss] lets it run after the state was saved. [now] is not used. */
    public int k(boolean allowStateLoss, boolean now) {
        record.setReorderingAllowed(p);
        return allowStateLoss ? record.commitAllowingStateLoss() : record.commit();
    }
}
