// Stand-in for a request's result as TaggedPair posts it: a code (0 = success) and a value.
package requests;

public class RequestResult {
    public int code;
    public Object value;
}
