// What every photo-frame app does, run through the app's own classes and resources: each app's
// module tests them with a subclass that says whether the app shows banners and an ad every second pick.
package photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Ad activity is counted from log lines. The ad stubs log one line per interstitial show or banner
 * load, and shown(tag) counts the lines under a tag since the last ShadowLog.clear, so counts add
 * up across the steps of a test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FrameAppTest {

    private final boolean withAds;

    /** withAds: banners, and an interstitial on every second pick of a frame. */
    protected FrameAppTest(boolean withAds) {
        this.withAds = withAds;
    }

    @Test
    public void launchShowsButtonsAndLoadsAds() throws Exception {
        Activity start = Launch.start().get();
        for (String button : new String[] {"button3", "button4", "button5"}) {
            assertTrue(button, view(start, button).isShown());
        }
        assertTrue(admob(start).isLoaded());
        // The AppLovin stub delivers its ad through a main-thread post, so being ready here means
        // that post already ran during launch.
        assertTrue(appLovin(start).isAdReadyToDisplay());
        assertNotNull(ReflectionHelpers.getField(start, "loadedAd"));
        // The AdView stub logs once per banner load, so any line under its tag means a banner was
        // requested.
        assertEquals(withAds, shown("AdView") > 0);
    }

    @Test
    public void framesOpensGridAndShowsInterstitial() throws Exception {
        ActivityController<? extends Activity> controller = Launch.start();
        Activity start = controller.get();
        // button3 must start MainActivity in the app's package and show the AdMob interstitial at
        // once; the AppLovin one waits for the user to come back.
        assertEquals(packageName() + ".MainActivity", click(start, "button3").getComponent().getClassName());
        assertEquals(1, shown("InterstitialAd"));
        assertEquals(0, shown("AppLovinInterstitialAd"));
        comeBack(controller);
        assertEquals(1, shown("AppLovinInterstitialAd"));
        comeBack(controller);
        // A second return without another click shows no further AppLovin ad.
        assertEquals(1, shown("AppLovinInterstitialAd"));

        // A fresh, never-loaded InterstitialAd makes isLoaded false. This click must then show no
        // AdMob ad (still 1) and show the AppLovin ad straight away (2).
        ReflectionHelpers.setField(start, "interstitialAd", new InterstitialAd(start));
        click(start, "button3");
        assertEquals(1, shown("InterstitialAd"));
        assertEquals(2, shown("AppLovinInterstitialAd"));
    }

    @Test
    public void facebookOpensAppElseWebPage() throws Exception {
        Activity start = Launch.start().get();
        assertTrue(click(start, "button4").getDataString().startsWith("fb://page/"));

        ShadowPackageManager packageManager = shadowOf(start.getPackageManager());
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packageManager.addActivityIfNotPresent(browser);
        packageManager.addIntentFilterForActivity(browser, web);
        shadowOf(start.getApplication()).checkActivities(true);
        Intent page = click(start, "button4");
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://web.facebook.com/"));
    }

    @Test
    public void shareSendsStoreLink() throws Exception {
        Intent share = click(Launch.start().get(), "button5");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // packageName() is the running module's, so each app must share a link to its own store
        // page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + packageName()));
    }

    @Test
    public void consentButtonGoneOutsideEea() throws Exception {
        // Robolectric's default locale has a country outside the EEA list. A null result means the
        // button is not in the view tree at all, since a hidden one would still be found.
        assertNull(view(Launch.start().get(), "button7"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentAskedInEeaAndBannersFollowIt() throws Exception {
        Activity start = Launch.start().get();
        assertEquals(view(start, "rv"), view(start, "button7").getParent());
        click(start, "button7");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // AlertDialog delivers button clicks through a handler message, so idling the main looper
        // is what runs answer() and stores personalized=false.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logs are cleared after the answer so that only the banners of the fresh launches below
        // are counted; the stored choice must carry over to the new activities.
        ShadowLog.clear();
        Launch.start();
        assertEquals(withAds ? 1 : 0, nonPersonalizedBanners());
        // grid() clears the logs again after its own start launch, so this count covers the frames
        // screen's banner alone.
        grid();
        assertEquals(withAds ? 1 : 0, nonPersonalizedBanners());
    }

    @Test
    public void gridShowsEveryFrame() throws Exception {
        GridView grid = view(grid().get(), "gridView1");
        // 4 matches the length of mThumbIds. A null convertView makes getView build a new cell
        // each time, and drawables are looked up by name, so position 0 must show frame1, position
        // 1 frame2, and so on.
        assertEquals(4, grid.getAdapter().getCount());
        for (int position = 0; position < 4; position++) {
            assertEquals(drawable("frame" + (position + 1)), frameShown(grid.getAdapter().getView(position, null, grid)));
        }
        assertEquals(withAds, shown("AdView") > 0);
    }

    @Test
    public void pickOpensFrameScreenWithAdEverySecondPick() throws Exception {
        ActivityController<? extends Activity> controller = grid();
        Intent first = pick(controller.get(), 2);
        assertEquals(packageName() + ".tempori", first.getComponent().getClassName());
        // The index travels as the string "2", which is the form tempori parses.
        assertEquals("2", first.getStringExtra("pit"));
        assertEquals(0, shown("InterstitialAd"));
        pick(controller.get(), 0);
        // Because grid() zeroed count, the first pick shows no interstitial and the second shows
        // one only in apps with ads.
        assertEquals(withAds ? 1 : 0, shown("InterstitialAd"));
        comeBack(controller);
        assertEquals(1, shown("AppLovinInterstitialAd"));
        // After the AppLovin ad is used, another must already be ready once the user has come
        // back.
        assertTrue(appLovin(controller.get()).isAdReadyToDisplay());
    }

    @Test
    public void frameScreenShowsPickedFrame() throws Exception {
        Activity main = grid().get();
        GridView grid = view(main, "gridView1");
        for (int position : new int[] {1, 3}) {
            // Each pick's intent is launched as a real tempori, whose image must come from the
            // same resource as that grid cell.
            Activity frame = Launch.launch(pick(main, position)).get();
            assertEquals(frameShown(grid.getAdapter().getView(position, null, grid)), frameShown(view(frame, "imageView")));
        }
    }

    @Test
    public void adsReloadAfterUse() throws Exception {
        ActivityController<? extends Activity> controller = Launch.start();
        Activity start = controller.get();
        click(start, "button3");
        // The AdMob stub's show() clears loaded, so true here means the app asked for a new ad
        // after showing it.
        assertTrue(admob(start).isLoaded());
        Object shown = ReflectionHelpers.getField(start, "loadedAd");
        comeBack(controller);
        Object next = ReflectionHelpers.getField(start, "loadedAd");
        // Each stub load creates a new AppLovinAd object, so a different object proves a reload
        // after the AppLovin ad was shown.
        assertNotSame(shown, next);
        ((AppLovinAdLoadListener) start).failedToReceiveAd(-1);
        // The launcher activity is the AppLovin load listener. After a reported failure it must
        // ask again, and idling delivers the new ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(next, ReflectionHelpers.getField(start, "loadedAd"));
    }

    /** The frames grid, started with the intent that Start's button builds, its logs and pick count afresh. */
    private ActivityController<? extends Activity> grid() throws Exception {
        Intent frames = click(Launch.start().get(), "button3");
        ShadowLog.clear();
        ActivityController<? extends Activity> main = Launch.launch(frames);
        if (withAds) {
            // count is static, so a value left by an earlier grid in the same run would carry
            // over; zeroing it makes the next pick the first.
            ReflectionHelpers.setStaticField(main.get().getClass(), "count", 0);
        }
        return main;
    }

    /** The user comes back to the activity, and the ads asked for meanwhile arrive. */
    private static void comeBack(ActivityController<? extends Activity> controller) {
        controller.pause().resume();
        // Idling runs the AppLovin stub's ad deliveries posted to the main looper, along with any
        // show that the resume triggered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent pick(Activity main, int position) {
        GridView grid = view(main, "gridView1");
        // getChildAt indexes laid-out children from the first visible one, so it equals the
        // adapter position only while the grid is unscrolled; the id passed is the position, as
        // getItemId gives it.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Takes the intent off the queue, so each call sees only what this pick started, or null.
        return shadowOf(main).getNextStartedActivity();
    }

    private static Intent click(Activity activity, String button) {
        view(activity, button).performClick();
        // null when the click started no activity; the intent is taken off the queue either way.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends View> T view(Activity activity, String id) {
        // Ids are resolved by name in the running app's package, so this shared code works with
        // every module's own R class.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", packageName()));
    }

    private static int drawable(String name) {
        // getIdentifier gives 0 for a name that has no drawable.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "drawable", packageName());
    }

    private static int frameShown(View imageView) {
        // Robolectric's drawable shadow records the resource a drawable was created from, so views
        // are compared by source resource rather than by pixels.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    private static String packageName() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }

    private static InterstitialAd admob(Activity activity) {
        // Private fields are read by name, and ReflectionHelpers throws if the activity has no
        // such field.
        return ReflectionHelpers.getField(activity, "interstitialAd");
    }

    private static AppLovinInterstitialAdDialog appLovin(Activity activity) {
        return ReflectionHelpers.getField(activity, "interstitialAd1");
    }

    private static long nonPersonalizedBanners() {
        // The AdView stub logs this exact message only for banners requested as non-personalized.
        return ShadowLog.getLogsForTag("AdView").stream().filter(log -> log.msg.equals("loading non-personalized banner")).count();
    }

    private static int shown(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }
}
