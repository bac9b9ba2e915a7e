// Stand-in for the holder's layout info that RecyclerView's view-info store keeps (named like iText's image class by the merge).
package com.itextpdf.io.image;

public class c_2 {
}
