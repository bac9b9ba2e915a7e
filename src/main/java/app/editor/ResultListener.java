/*
 * Callback taking a request key, an ArrayList of data and a long value.
 */
package app.editor;

import java.util.ArrayList;

public interface ResultListener {
    void onResult(String requestKey, ArrayList data,long view);
}
