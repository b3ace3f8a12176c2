// Stand-in for the Udesk customer-service SDK (cn.udesk, udesk.core), which is not served: only what the app calls.
package udesk.core;

public class UdeskCoreConst {
    /** The scheme of the Udesk server addresses. */
    public static String HTTP = "https://";
}
