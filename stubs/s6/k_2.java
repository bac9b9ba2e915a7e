// Stand-in for the Play-services object that TaggedPair's provider pairs with a context.
package s6;

public class k_2 {
}
