package app.databinding.fragments;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen: a support FragmentActivity, so screens host support fragments.
 */
public class BaseActivity extends FragmentActivity {
}
