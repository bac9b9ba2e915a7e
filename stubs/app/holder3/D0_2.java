// Stand-in for appcompat's list popup window as SpinnerSelectionListener's default kind reads it: its drop-down list, if shown.
package app.holder3;

public class D0_2 {
    public u0_2 c;
}
