// Stand-in for Room's StringUtil: appends a comma-separated run of `?` placeholders.
package d.w.o;

public class c_2 {
    public static void a(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
    }
}
