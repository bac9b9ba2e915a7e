// Stand-in for a Play-services provider interface: zza() gives the provided object.
package t6;

public interface c_2 {
    Object zza();
}
