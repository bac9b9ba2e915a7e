/*
 * A value key over three-dimensional short data, made of sizes, block and metadata layers, a
 * height matrix and a palette. equals and hashCode both read these same fields. blocks and
 * metadata must be non-null, because both methods read their length.
 */
package volume;

import arrays.ArrayHelpers;
import app.util5.AppUtils;

public final class ShortVolumeKey
{
    public int sizeX;
    public int sizeY;
    public int sizeZ;
    public short[][][] blocks;
    public short[][][] metadata;
    public short[][] heights;
    public short[] palette;

    @Override
    public final boolean equals(final Object o) {
        // Any null or other type is unequal.
        if (o == null || o instanceof ShortVolumeKey == false) {
            return false;
        }
        final ShortVolumeKey that = (ShortVolumeKey) o;
        // The sizes are compared first, so keys with different dimensions never reach the array
        // walks.
        if (this.sizeX != that.sizeX || this.sizeY != that.sizeY || this.sizeZ != that.sizeZ) {
            return false;
        }
        // Every layer is compared, also after a mismatch
        boolean blocksEqual = this.blocks.length == that.blocks.length;
        if (blocksEqual) {
            for (int i = this.blocks.length - 1; i >= 0; i--) {
                blocksEqual &= ArrayHelpers.matrixEquals(this.blocks[i], that.blocks[i]);
            }
        }
        if (!blocksEqual) {
            return false;
        }
        boolean metadataEqual = this.metadata.length == that.metadata.length;
        if (metadataEqual) {
            for (int i = this.metadata.length - 1; i >= 0; i--) {
                metadataEqual &= ArrayHelpers.matrixEquals(this.metadata[i], that.metadata[i]);
            }
        }
        if (!metadataEqual) {
            return false;
        }
        if (!ArrayHelpers.matrixEquals(this.heights, that.heights)) {
            return false;
        }
        if (!ArrayHelpers.arraysEqual(this.palette, that.palette)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, sizes 2, 3 and 4 give ((2*37+3)*37+4)*37 = 105561. Large sizes wrap
        // silently in int arithmetic.
        int code = ((this.sizeX * 37 + this.sizeY) * 37 + this.sizeZ) * 37;
        int blocksHash = 0;
        for (int i = 0; i != this.blocks.length; i++) {
            // The 257 multiplier makes the order of layers count, so swapping two layers changes
            // the hash.
            blocksHash = blocksHash * 257 + AppUtils.hashShortMatrix(this.blocks[i]);
        }
        code = (blocksHash + code) * 37;
        int metadataHash = 0;
        for (int i = 0; i != this.metadata.length; i++) {
            metadataHash = metadataHash * 257 + AppUtils.hashShortMatrix(this.metadata[i]);
        }
        code = (AppUtils.hashShortMatrix(this.heights) + (metadataHash + code) * 37) * 37;
        // The palette hash is added last, after the height matrix has been folded in.
        return AppUtils.hashShortArray(this.palette) + code;
    }
}
