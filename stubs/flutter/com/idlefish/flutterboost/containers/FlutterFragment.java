// Stand-in for FlutterBoost (com.idlefish.flutterboost), which is not served: only what com.mirenor.librarys calls.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.Map;

/** A fragment that shows a Flutter page; the stand-in's shows nothing. */
public class FlutterFragment extends Fragment {

    public static NewEngineFragmentBuilder withNewEngine() {
        return new NewEngineFragmentBuilder();
    }

    public static class NewEngineFragmentBuilder {
        private String url = "";
        private Map params;

        public NewEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineFragmentBuilder params(Map params) {
            this.params = params;
            return this;
        }

        public FlutterFragment build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            if (params instanceof Serializable) {
                args.putSerializable("params", (Serializable) params);
            }
            fragment.setArguments(args);
            return fragment;
        }
    }
}
