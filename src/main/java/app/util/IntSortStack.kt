/*
 * Grows an int array as a stack of single values, triples and quads and quicksorts triples in
 * place. Separately, setBitAndValue and hasBit use size as a bit set.
 */
package app.util

import java.util.Arrays

class IntSortStack(capacity: Int)
{
    var size: Int = 0
    var data: IntArray = IntArray(capacity)

    /**
     * Ignores both arguments and starts with room for 10.
     */
    constructor(kind: Int, flag: Boolean) : this(10)

    fun hasBit(n: Int): Boolean{
        return (size and (1 shl n)) != 0
    }

    fun pop(): Int{
        size -= 1
        return data[size]
    }

    /// Pushes a value, doubling the storage when full.
    fun push(item: Int){
        if (size >= data.size){
            data = Arrays.copyOf(data, data.size * 2)
        }
        data[size++] = item
    }

    /// Pushes first + offset, second + offset and offset.
    fun pushTriple(first: Int, second: Int, offset: Int)
    {
        // Doubles once when three or fewer slots are free, so an exact fit still grows.
        if (size + 3 >= data.size) {
            data = Arrays.copyOf(data, data.size * 2)
        }
        data[size] = first + offset
        data[size + 1] = second + offset
        data[size + 2] = offset
        size += 3
    }

    fun pushQuad(first: Int, second: Int, third: Int, fourth: Int)
    {
        if (size + 4 >= data.size) {
            data = Arrays.copyOf(data, data.size * 2)
        }
        data[size] = first
        data[size + 1] = second
        data[size + 2] = third
        data[size + 3] = fourth
        size += 4
    }

    // Quicksorts the triples from low to high (inclusive) by their first, then second value.
    fun sortTriples(low: Int, high: Int) {
        if (low < high) {
            // low and high are start indices of triples. The pivot is the triple at high, and last
            // marks the end of the smaller-or-equal run, one triple before low while it is empty.
            var last = low - 3
            var j = low
            while (j < high) {
                if (data[j] < data[high] || data[j] == data[high] && data[j + 1] <= data[high + 1]) {
                    last += 3
                    swapTriples(last, j)
                }
                j += 3
            }
            swapTriples(last + 3, high)
            sortTriples(low, last)
            // Example: firsts 5, 2, 8 at 0, 3, 6 both move left of pivot 8. last ends at 3 and the
            // pivot stays at 6, so 0..3 is sorted next and 9..6 does nothing.
            sortTriples(last + 6, high)
        }
    }
    fun setBitAndValue(n: Int, v: Int) {
        if (n >= data.size){
            return // Exit the function early
        }
        // Marks n in size, which hasBit reads, and puts v at data[n].
        size = size or (1 shl n)
        data[n] = v
    }

    fun swapTriples(first: Int, second: Int) {
        // Swap the triples starting at the two positions.
        data.apply{this[first] = this[second].also{this[second] = this[first]}}
        data.apply{this[first+1] = this[second+1].also{this[second+1] = this[first+1]}}
        data.apply{this[first+2] = this[second+2].also{this[second+2] = this[first+2]}}
    }
}
