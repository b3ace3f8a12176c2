// Stand-in under an obfuscated name the code was left with (b.a.a.c_2): it is EventBus 2 (de.greenrobot.event.EventBus), and hands on to it.
package b.a.a;

import de.greenrobot.event.EventBus;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    /** EventBus.getDefault() */
    public static c_2 a() {
        return INSTANCE;
    }

    /** register */
    public void a(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** unregister */
    public void d(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** post */
    public void e(Object event) {
        EventBus.getDefault().post(event);
    }
}
