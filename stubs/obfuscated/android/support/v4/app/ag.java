// Stand-in under an obfuscated name the code was left with (android.support.v4.app.ag): a FragmentPagerAdapter whose
// getItem and getCount the subclass names a(int) and b(); hands on to the support library's FragmentPagerAdapter.
package android.support.v4.app;

public abstract class ag extends FragmentPagerAdapter {

    public ag(FragmentManager fm) {
        super(fm);
    }

    /** getItem(position) */
    public abstract Fragment a(int position);

    /** getCount() */
    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
