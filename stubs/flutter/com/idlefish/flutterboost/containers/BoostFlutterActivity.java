// Stand-in for FlutterBoost (com.idlefish.flutterboost), which is not served: only what com.mirenor.librarys calls.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

/** The activity that shows a Flutter page; the stand-in's shows nothing. */
public class BoostFlutterActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PARAMS = "params";

    public enum BackgroundMode {
        opaque, transparent
    }

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder();
    }

    public static class NewEngineIntentBuilder {
        private String url = "";
        private Map params;

        public NewEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(Map params) {
            this.params = params;
            return this;
        }

        /**
         * The mode is ignored here, so the intent carries no background mode, unlike FlutterBoost,
         * which puts it in the intent for the page's background.
         */
        public NewEngineIntentBuilder backgroundMode(BackgroundMode mode) {
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, BoostFlutterActivity.class).putExtra(EXTRA_URL, url);
            if (params instanceof Serializable) {
                intent.putExtra(EXTRA_PARAMS, (Serializable) params);
            }
            return intent;
        }
    }
}
