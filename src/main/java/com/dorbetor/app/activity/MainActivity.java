/*
 * Builds the app's main screen: a left navigation drawer of account actions, a three-page
 * swipeable pager kept in step with a tab bar, and a balance label filled from a remote call.
 * onCreate inflates the binding and creates the preferences store before it wires the drawer and
 * the pager, and then requests the balance. Setting up the drawer also starts an update check. The
 * drawer adapter and the tab pager are inner classes, so they reach the binding, the preferences
 * and the activity's navigation methods directly. Pressing back with an empty fragment back stack
 * leads through an exit dialog and an interstitial ad, then to ExitActivity.
 */
package com.dorbetor.app.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import app.databinding.fragments.MainActivityBinding;
import app.databinding.fragments.HomeFragment;
import app.databinding.fragments.InviteFragment;
import app.databinding.fragments.WalletFragment;
import app.databinding.fragments.DrawerItem;
import app.databinding.fragments.AppConfig;
import app.databinding.fragments.Preferences;
import app.databinding.fragments.AvatarLoader;
import app.databinding.fragments.AdHelper;
import app.databinding.fragments.DrawerToggle;
import app.databinding.fragments.CompatAlertDialog;
import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.BindingInflater;
import app.databinding.fragments.CustomTabEntity;
import app.databinding.fragments.TabSelectListener;
import app.databinding.fragments.TabEntity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.big2ad.R;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.dorbetor.app.service.RadiophonyService;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity
{
    /**
     * Holds every view used here. It is assigned in onCreate before any listener or adapter is
     * registered, so none of the callbacks below can run while it is still null.
     */
    private MainActivityBinding binding;
    private DrawerAdapter drawerAdapter;
    private Preferences prefs;

    /**
     * The three arrays are parallel: index i in each describes tab i, which is also page i of the
     * pager. All three must keep the same order and length as the fragments added in
     * setupViewPager.
     */
    private final String[] tabTitles = {"Home", "Invite", "Wallet"};
    private final Integer[] tabIconsUnselected = {R.drawable.tab_un_home, R.drawable.tab_un_invite, R.drawable.tab_un_wallet};
    private final Integer[] tabIconsSelected = {R.drawable.tab_home, R.drawable.tab_invite, R.drawable.tab_wallet};

    /**
     * Passed by reference to TabPagerAdapter, so the pager reads this list's current contents
     * rather than a copy.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private DrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding is created first because setupListeners and loadBalance both reach views
        // through it.
        binding = (MainActivityBinding) BindingInflater.inflate(this, R.layout.activity_main);
        prefs = new Preferences(this);
        // Wires the drawer, the update check and the pager before the balance request goes out.
        setupListeners();
        loadBalance();
    }

    /**
     * Opens the drawer from the left edge. The menu icon is the visible control for this, because
     * setupDrawer hides the toggle's own indicator.
     */
    private void openDrawer()
    {
        binding.drawerLayout.openDrawer(Gravity.LEFT);
    }

    private void setupListeners()
    {
        binding.menuIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                openDrawer();
            }
        });

        setupDrawer();
        setupViewPager();
    }

    private void setupDrawer()
    {
        // Each override only delegates to the superclass, so the toggle keeps its stock behaviour
        // and adds nothing to slide, open or close events.
        drawerToggle = new DrawerToggle(this, binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(View v)
            {
                super.onDrawerOpened(v);
            }

            @Override
            public void onDrawerClosed(View v)
            {
                super.onDrawerClosed(v);
            }
        };

        binding.drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toggle with the drawer's current state. Hiding the indicator
        // afterwards leaves binding.menuIcon as the only visible way to open the drawer.
        drawerToggle.syncState();
        drawerToggle.setDrawerIndicatorEnabled(false);

        // The first constructor argument does not decide what a row does. The click switch in
        // onBindViewHolder keys on the list position: Offer at 1, Invite Friend at 2, Change
        // Password at 3, Check Update at 4, Rate us at 5, Terms And Condition at 6 and Logout at
        // 7. Reordering the add calls below changes each row's action.
        DrawerItem headerItem = new DrawerItem(0, "Header", R.drawable.sl_offer);
        DrawerItem drawerItem1 = new DrawerItem(0, "Offer", R.drawable.sl_offer, "#da527d");
        DrawerItem drawerItem2 = new DrawerItem(1, "Invite Friend", R.drawable.sl_invite, "#99ae44");
        DrawerItem drawerItem5 = new DrawerItem(4, "Change Password", R.drawable.sl_chng_psw, "#518bda");
        DrawerItem drawerItem6 = new DrawerItem(5, "Check Update", R.drawable.sl_update, "#b951c6");
        DrawerItem drawerItem3 = new DrawerItem(5, "Rate us", R.drawable.sl_rateus, "#3abec0");
        DrawerItem drawerItem7 = new DrawerItem(5, "Terms And Condition", R.drawable.sl_tnc, "#58c16f");
        DrawerItem drawerItem4 = new DrawerItem(5, "Logout", R.drawable.sl_logout, "#ed68a7");

        ArrayList<DrawerItem> drawerItems = new ArrayList<>();
        // The header must be added first, because only position 0 gets view type 0 and therefore
        // the header layout.
        drawerItems.add(headerItem);
        drawerItems.add(drawerItem1);
        drawerItems.add(drawerItem2);
        drawerItems.add(drawerItem5);
        drawerItems.add(drawerItem6);
        drawerItems.add(drawerItem3);
        drawerItems.add(drawerItem7);
        drawerItems.add(drawerItem4);

        binding.drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        drawerAdapter = new DrawerAdapter(drawerItems);

        binding.drawerRecyclerView.setAdapter(drawerAdapter);

        // Started from drawer setup, so the update check runs once for each onCreate.
        checkForUpdate();
    }

    /**
     * Asks the updater library whether a newer build exists. Only when one does, it shows a dialog
     * that back or an outside tap cannot dismiss, so its two buttons are the only way out. A
     * failed check is ignored without any message.
     */
    private void checkForUpdate()
    {
        new AppUpdaterUtils(this)
                .withListener(new AppUpdaterUtils.UpdateListener()
                {
                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable)
                    {
                        if (isUpdateAvailable)
                        {
                            new CompatAlertDialog.Builder(MainActivity.this)
                                    .setTitle("Update available")
                                    .setMessage("" + update.getReleaseNotes())
                                    .setCancelable(false)
                                    .setPositiveButton("Update Now", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i)
                                        {
                                            dialogInterface.dismiss();
                                            try
                                            {
                                                // The market: scheme targets the store app. When no
                                                // activity can handle it, ActivityNotFoundException
                                                // triggers the web listing for the same package
                                                // instead.
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                            }
                                            catch (ActivityNotFoundException anfe)
                                            {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                            }
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i)
                                        {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onFailed(AppUpdaterError error)
                    {
                    }
                }).start();
    }

    /**
     * Adapter Class
     */
    public final class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        /**
         * Read by position for both the view type and the bound content. The caller's list is kept
         * as passed in.
         */
        ArrayList<DrawerItem> items;

        public DrawerAdapter(ArrayList<DrawerItem> data)
        {
            this.items = data;
        }

        /**
         * Type 0 gets the header layout and every other type gets a standard row. Because
         * getItemViewType returns the position, each non-header row also has a type of its own, so
         * a holder is only ever reused for the same position.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
        {
            View sView;
            if (type == 0)
            {
                sView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_header_main, parent, false);
                return new HeaderHolder(sView);
            }
            else
            {
                sView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nav_drawer, parent, false);
                return new DrawerItemHolder(sView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
        {
            // Looked up for every row but used only by normal rows. The header fills itself from
            // preferences, showing the stored name and, in coinText, the stored email.
            DrawerItem selectedListItem = items.get(position);
            if (holder instanceof HeaderHolder)
            {
                ((HeaderHolder) holder).nameText.setText(prefs.getString("name"));
                ((HeaderHolder) holder).coinText.setText(prefs.getString("email"));

                try
                {
                    // The avatar is drawn from the first character of the text already set on
                    // nameText, upper-cased, at the configured size. For a stored name of "maria"
                    // the text passed to the loader is "M".
                    int size = AppConfig.instance.getAvatarSize();

                    // An empty name makes substring throw. The catch below absorbs it, and the
                    // header is then left without an avatar.
                    String imageText = ((HeaderHolder) holder).nameText.getText().toString().substring(0, 1).toUpperCase();

                    ((HeaderHolder) holder).avatarImage.setImageBitmap(AvatarLoader.getInstance().load(imageText, size, 350));

                }
                catch (Exception e)
                {
                    // Any failure while drawing the avatar is only logged, and the header click
                    // listener below is still attached.
                    e.printStackTrace();
                }

                ((HeaderHolder) holder).headerLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // A tap on the header only closes the drawer.
                        binding.drawerLayout.closeDrawers();
                    }
                });
            }
            else
            {
                ((DrawerItemHolder) holder).icon.setImageResource(selectedListItem.getIcon());
                ((DrawerItemHolder) holder).titleText.setText(selectedListItem.getTitle());
                ((DrawerItemHolder) holder).titleText.setTextColor(Color.parseColor(selectedListItem.getColor()));
                ((DrawerItemHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The drawer closes before any action runs, so it is already shut when the
                        // user comes back from a started activity.
                        binding.drawerLayout.closeDrawers();
                        // position is the value captured at bind time. Since every row has its own
                        // view type, a holder is never rebound to another position, so this value
                        // still matches the tapped row. Position 0 is the header and never reaches
                        // this branch.
                        switch (position)
                        {
                            case 1:
                                // Offer shows the Home page, index 0 of mFragments.
                                binding.viewPager.setCurrentItem(0);
                                break;
                            case 2:
                                // Invite Friend shows the Invite page, index 1.
                                binding.viewPager.setCurrentItem(1);
                                break;
                            case 3:
                                startActivity(new Intent(MainActivity.this, ChangePWDActivity.class));
                                break;
                            case 4:
                                // Check Update opens the store listing for this package, trying
                                // the store app first and the web page if no app handles the
                                // market: link.
                                try
                                {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                }
                                catch (ActivityNotFoundException anfe)
                                {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                                break;
                            case 5:
                                // Rate us uses the same two-step store link as Check Update.
                                try
                                {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                }
                                catch (ActivityNotFoundException anfe)
                                {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                                break;
                            case 6:
                                // Terms And Condition hands the policy page to whichever app
                                // handles the http link.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appsite.example/app/privacy_policy.html")));
                                break;
                            case 7:
                                // Logout stops the service and clears stored data before
                                // LoginActivity starts. finish then removes this screen from the
                                // back stack.
                                stopService(new Intent(MainActivity.this, RadiophonyService.class));
                                prefs.clearData(MainActivity.this);
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                finish();
                                break;
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount()
        {
            // The count includes the header row at position 0.
            return items.size();
        }

        @Override
        public int getItemViewType(int position)
        {
            // The header is the only row with view type 0
            return position;
        }

        /**
         * Caches the header's views once, when the holder is created. The casts require the
         * nav_header_main layout to declare rel_header_drawer as a LinearLayout, or creation
         * throws ClassCastException.
         */
        final class HeaderHolder extends RecyclerView.ViewHolder
        {
            LinearLayout headerLayout;
            TextView nameText, coinText;
            ImageView avatarImage;

            public HeaderHolder(View itemView)
            {
                super(itemView);
                headerLayout = (LinearLayout) itemView.findViewById(R.id.rel_header_drawer);
                nameText = (TextView) itemView.findViewById(R.id.txt_drawer_user_name);
                avatarImage = (ImageView) itemView.findViewById(R.id.img_drawer_user_image);
                coinText = (TextView) itemView.findViewById(R.id.txt_userCoin_drawer);
            }
        }

        /**
         * Caches the row's icon, title and clickable root. The casts require row_nav_drawer to
         * declare rel_drawer_item as a RelativeLayout, or creation throws ClassCastException.
         */
        public final class DrawerItemHolder extends RecyclerView.ViewHolder
        {
            public ImageView icon;
            public TextView titleText;
            public View view;
            RelativeLayout rootLayout;

            public DrawerItemHolder(View itemView)
            {
                super(itemView);
                rootLayout = (RelativeLayout) itemView.findViewById(R.id.rel_drawer_item);
                icon = (ImageView) itemView.findViewById(R.id.ivdraweritem);
                titleText = (TextView) itemView.findViewById(R.id.tvdrawertitle);
            }
        }
    }

    // Adapter for Dynamic Tab
    public final class TabPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * The constructor replaces this with the caller's list, so the pager works from the
         * activity's mFragments.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        /**
         * titles must have at least as many entries as args, because getPageTitle indexes it with
         * the same positions that getItem uses.
         */
        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> args, String[] title)
        {
            super(fm);
            this.fragments = args;
            this.titles = title;
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles[position];
        }

        /**
         * POSITION_NONE marks every page as stale whenever the adapter reports a data change, so
         * the pager asks getItem again for each position.
         */
        @Override
        public int getItemPosition(Object object)
        {
            return POSITION_NONE;
        }

        /**
         * The empty body skips FragmentPagerAdapter's own detach, so a page is not detached when
         * it leaves the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {

        }
    }

    /**
     * Creates the three page fragments and pairs them by index with tabTitles and the icon arrays,
     * then links the tab bar and the pager.
     */
    private void setupViewPager()
    {
        // Clearing first means mFragments holds exactly the three pages added next.
        mFragments.clear();
        mFragments.add(new HomeFragment());
        mFragments.add(new InviteFragment());
        mFragments.add(new WalletFragment());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, tabTitles);

        binding.viewPager.setAdapter(tabPagerAdapter);
        // Keeps one page on each side of the current one, so from the middle Invite page both Home
        // and Wallet stay loaded.
        binding.viewPager.setOffscreenPageLimit(1);

        tabEntities.add(new TabEntity(tabTitles[0], tabIconsSelected[0], tabIconsUnselected[0]));
        tabEntities.add(new TabEntity(tabTitles[1], tabIconsSelected[1], tabIconsUnselected[1]));
        tabEntities.add(new TabEntity(tabTitles[2], tabIconsSelected[2], tabIconsUnselected[2]));

        binding.tabLayout.setTabData(tabEntities);

        // Tabs and pages drive each other: tapping a tab moves the pager, and onPageSelected then
        // marks the same tab, so swipes and taps stay in step.
        binding.tabLayout.setOnTabSelectListener(new TabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                binding.viewPager.setCurrentItem(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position)
            {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
    }

    /**
     * Back Press Handling ...
     */
    @Override
    public void onBackPressed()
    {
        // With no fragment transaction on the back stack, the exit dialog is shown instead of
        // closing the screen. Otherwise the default handling pops the latest entry.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0)
        {
            showExitDialog();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * Exit confirmation ...
     */
    private void showExitDialog()
    {
        try
        {
            // The dialog is built 100 ms later, through a Handler bound to the calling thread's
            // looper. If scheduling fails, the error is only logged and the back press has no
            // visible effect.
            Handler h = new Handler();
            h.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Alert..!");
                    builder.setMessage("Are you sure want to exit?");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            dialogInterface.dismiss();
                            // Yes does not finish directly. It hands off to the interstitial flow,
                            // which ends in navigateToExit.
                            showInterstitialAd();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            // No only dismisses the dialog, and the user stays on this screen.
                            dialogInterface.dismiss();
                        }
                    });

                    AlertDialog alert11 = builder.create();
                    alert11.show();

                }
            }, 100L);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Interstitial Ad
    private void showInterstitialAd()
    {
        try
        {
            // A spinner dialog covers the wait for the ad. A successful load dismisses it before
            // the ad is shown, and a failed load dismisses it after the exit has been scheduled.
            final SpotsDialog spotsDialog = new SpotsDialog(MainActivity.this);
            spotsDialog.show();

            final InterstitialAd mInterstitialAd = new InterstitialAd(MainActivity.this);
            // The ad unit id is read from string resources, so it can differ between builds
            // without changing code.
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));

            // The exit is triggered from onAdClosed or onAdFailedToLoad, never from onAdLoaded. A
            // shown ad therefore delays leaving until the user closes it.
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    spotsDialog.dismiss();
                    mInterstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i)
                {
                    super.onAdFailedToLoad(i);
                    navigateToExit();
                    spotsDialog.dismiss();
                }

                @Override
                public void onAdClosed()
                {
                    super.onAdClosed();
                    navigateToExit();
                }

                // The remaining overrides only delegate to AdListener and change nothing.
                @Override
                public void onAdOpened()
                {
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication()
                {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClicked()
                {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression()
                {
                    super.onAdImpression();
                }
            });

            // Loading starts only after the listener is attached, so no load result arrives before
            // it can be handled.
            mInterstitialAd.loadAd(AdHelper.buildAdRequest());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Waits 400 ms, then opens ExitActivity and finishes this activity so that it leaves the back
     * stack.
     */
    private void navigateToExit()
    {
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                startActivity(new Intent(MainActivity.this, ExitActivity.class));
                finish();
            }
        }, 400);
    }

    /**
     * Requests the balance through AddShow, passing the number 10004 and an empty map. The result
     * arrives later in the listener. A failure is ignored, and the label keeps its previous text.
     */
    public void loadBalance()
    {
        new AddShow().handleCall(this, 10004, new HashMap<>(), new ErrorListner()
        {
            @Override
            public void onFailed(String res)
            {

            }

            @Override
            public void onLoaded(String res)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(res);
                    // Only status "1" changes anything. All four data keys are read before the
                    // save, so a missing key, like a non-JSON body, throws JSONException; the
                    // error is logged and the stored and displayed balance stay as they were.
                    if (jsonObject.getString("status").equals("1"))
                    {
                        JSONObject balanceObject = jsonObject.getJSONObject("data");
                        String current_balance = balanceObject.getString("current_balance");
                        String impression_balance = balanceObject.getString("impression_balance");
                        String referral_income = balanceObject.getString("referral_income");
                        String click_income = balanceObject.getString("click_income");

                        // Saved first and then read back for display, so the label shows exactly
                        // the stored value. For data with current_balance "25", the key "balance"
                        // holds "25" and the label shows "25".
                        prefs.setString("balance", current_balance);

                        binding.balanceText.setText(prefs.getString("balance"));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
}
