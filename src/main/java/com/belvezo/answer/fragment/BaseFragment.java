package com.belvezo.answer.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the older version's fragments.
 */
public class BaseFragment extends Fragment {
}
