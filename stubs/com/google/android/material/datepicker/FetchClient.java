// Type under material's datepicker package that the code only takes as a constructor parameter
// (no member is called).
package com.google.android.material.datepicker;

public class FetchClient {
}
