package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import maps.StandInMapFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The host's part: starts the app as its users do (the stand-in backend, then the manifest's launcher
 * activity) and plays the actions tap, type, enter, scroll, drag, wait, back, up, relaunch, show, shot, allow, deny and push, letting the main looper and the
 * background work settle after each, and the web views load their pages. Activities the app starts are launched in turn, results are handed
 * back, and finished activities are closed.
 */
public final class AppDriver {
    private static final AtomicInteger BACKGROUND = new AtomicInteger();
    /**
     * RxJava's io work (the app's requests) runs on one thread, in the order the app asks for it, so that the
     * answers reach the main looper in that order on a busy machine too: the splash moves on to the main screen
     * when its last loader reports after the version check, so an icon tag answer overtaken by the version's
     * would close the update prompt.
     */
    private static final Scheduler IO = Schedulers.from(Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "app-io");
        thread.setDaemon(true);
        return thread;
    }));

    private final Deque<Screen> stack = new ArrayDeque<>();
    /** The snackbars shown or queued at the last look, held so that they last until they show (see holdSnackbars). */
    private List<Object> snackbars = new ArrayList<>();
    /** The address each shown web view last loaded, as loadPages fetched it. */
    private final java.util.Map<WebView, String> pages = new java.util.WeakHashMap<>();
    private final StringBuilder log = new StringBuilder();

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Starts the app (see open) and lets it settle. */
    public static AppDriver start(String uri) {
        AppDriver driver = open(uri);
        driver.settle();
        return driver;
    }

    /** Tests begin as a user whose earlier choice left English stored; the start command clears it to begin as a new install. */
    public static boolean english = true;

    /**
     * Starts the stand-in backend and creates the launcher activity, without settling; with a URI, the
     * launcher opens it as a link.
     */
    public static AppDriver open(String uri) {
        if (english) {
            RuntimeEnvironment.getApplication().getSharedPreferences("cpfreshmartopenfirst", 0).edit().putBoolean("openfirst", false).commit();
            RuntimeEnvironment.getApplication().getSharedPreferences("cpfreshmartlanguage", 0).edit().putString("language", "en").commit();
        }
        System.setProperty("shop.api.base", backend.StandInServer.start());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> IO);
        RxJavaPlugins.setScheduleHandler(task -> {
            BACKGROUND.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    BACKGROUND.decrementAndGet();
                }
            };
        });
        AppDriver driver = new AppDriver();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (uri != null && !uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setComponent(intent.getComponent());
        }
        driver.launch(intent, -1);
        return driver;
    }

    /** Seeds the stand-in backend from a copy of its data file changed by edit; call before start. */
    public static void useData(java.util.function.Consumer<com.google.gson.JsonObject> edit) throws IOException {
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(
                new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/data.json")), "UTF-8")).getAsJsonObject();
        edit.accept(data);
        java.io.File file = java.io.File.createTempFile("data", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        System.setProperty("shop.backend.data", file.getPath());
    }

    /** Stops the stand-in backend and forgets the data file, so the next test starts afresh. */
    public static void stop() {
        backend.StandInServer.stop();
        System.clearProperty("shop.backend.data");
        newProcess();
    }

    /** A new app process: the session singletons begin empty again. */
    private static void newProcess() {
        app.model.singleton.SingletonTokenResponseModel.getInstance().setResponseModel(new app.model3.TokenModel(null, null, null, 7));
        app.model.singleton.SingletonWishListResponseModel.getInstance().setResponseModel(new app.model3.CartData(null, null, 3));
        try {
            // Material's snackbar queue is a static too: a snackbar left from the last start would hold back the next.
            Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** What the driver printed since the start: the intents that left the app, and each show. */
    public String log() {
        return log.toString();
    }

    private void print(String line) {
        System.out.println(line);
        log.append(line).append('\n');
    }

    private void launch(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = null;
        try {
            if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            }
        } catch (ClassNotFoundException e) {
            type = null;
        }
        if (type == null) {
            print("intent leaves the app: " + intent.toUri(0));
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && requestCode >= 0) {
                camera(intent, requestCode);
            }
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().controller.pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(new Screen(controller, intent, requestCode));
        controller.setup();
    }

    /** The device's camera: takes a 400x300 photo into the output the app named, and hands back OK. */
    private void camera(Intent intent, int requestCode) {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 40, 40));
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                .openOutputStream((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(activity()).receiveResult(intent, Activity.RESULT_OK, null);
        print("the camera took a photo");
    }

    /** The device's permission prompt: answers the app's last request, allowing or denying all it asked. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity()).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        settle();
    }

    /** The next activity the app started, from the instrumentation's lists (kept in step). */
    private static IntentForResult nextStarted() {
        ShadowInstrumentation instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        try {
            Method forResult = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
            Method plain = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivity");
            forResult.setAccessible(true);
            plain.setAccessible(true);
            IntentForResult started = (IntentForResult) forResult.invoke(instrumentation);
            if (started != null) {
                plain.invoke(instrumentation);
            }
            return started;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean follow() {
        boolean changed = false;
        IntentForResult started;
        while ((started = nextStarted()) != null) {
            launch(started.intent, started.requestCode);
            changed = true;
        }
        while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
            Screen done = stack.pop();
            Activity child = done.controller.get();
            done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Activity parent = stack.peek().controller.get();
                if (done.requestCode >= 0) {
                    shadowOf(parent).receiveResult(done.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                }
                stack.peek().controller.restart().resume();
            } else {
                print("the app closed");
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Runs the main looper and waits for background work until the app is quiet. Looper work is given 20 s;
     * a request still running is waited for until 20 s after it ends (at most 2 minutes, past the app's own
     * 30 s timeouts), so that a busy machine's slow answer is still shown when settle returns.
     */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long deadline = start + 20000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < deadline) {
            long turn = System.currentTimeMillis();
            boolean background = BACKGROUND.get() > 0;
            boolean idle = looper.isIdle();
            boolean waiting = background && idle;
            boolean busy = background || !idle;
            if (background) {
                deadline = Math.min(Math.max(deadline, turn + 20000), start + 120000);
            }
            idle(looper);
            busy |= loadPages();
            busy |= follow();
            holdSnackbars();
            // The app's one-shot java.util.Timer tasks (typing debounces) run in real time: wait for them
            // without moving the main looper's clock on.
            boolean timer = timerPending();
            quiet = busy || timer ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!timer) {
                // While the app only waits for background work, its clock moves on no faster than a device's
                // (a shown message's timeout runs in the time the request really takes).
                idleFor(looper, waiting ? Math.min(100, System.currentTimeMillis() - turn) : 100);
            }
        }
    }

    /** As ShadowLooper.idle, one task at a time, holding the snackbars before and after each (see holdSnackbars). */
    private void idle(ShadowLooper looper) {
        holdSnackbars();
        while (!looper.isIdle()) {
            looper.runOneTask();
            holdSnackbars();
        }
    }

    /** As ShadowLooper.idleFor, running the tasks that fall due through idle(looper). */
    private void idleFor(ShadowLooper looper, long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        for (long next = looper.getNextScheduledTaskTime().toMillis(); next != 0 && next <= end; next = looper.getNextScheduledTaskTime().toMillis()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()));
            idle(looper);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
        idle(looper);
    }

    /**
     * Material's snackbar queue holds the snackbar waiting behind the shown one by a weak reference only, and
     * the app keeps none: the host's busier garbage collector could drop it during the shown one's exit, so
     * that it never shows, where a device's wouldn't. The exit's frames can all fall due within one idle, so the
     * driver holds the ones shown or queued after each main looper task, and after its own calls into the app.
     */
    private void holdSnackbars() {
        List<Object> held = new ArrayList<>();
        try {
            Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
            Method instance = manager.getDeclaredMethod("getInstance");
            instance.setAccessible(true);
            Object queue = instance.invoke(null);
            for (String name : new String[] {"currentSnackbar", "nextSnackbar"}) {
                Field slot = manager.getDeclaredField(name);
                slot.setAccessible(true);
                Object record = slot.get(queue);
                if (record != null) {
                    Field callback = record.getClass().getDeclaredField("callback");
                    callback.setAccessible(true);
                    held.add(((java.lang.ref.WeakReference<?>) callback.get(record)).get());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        snackbars = held;
    }

    /**
     * A device's web view: a page the app newly loaded in a web view shown is fetched through the stand-in
     * backend (its scheme, host and port, keeping the path), without following redirects; each address the
     * page sends it on to goes to the app's web view client as a device hands it, until the client takes
     * it, the app loads another page or leaves the screen. Returns whether a page was loaded.
     */
    private boolean loadPages() {
        List<WebView> webs = new ArrayList<>();
        for (View root : windows()) {
            shown(root, WebView.class, webs);
        }
        boolean loaded = false;
        for (WebView web : webs) {
            String loadedUrl = shadowOf(web).getLastLoadedUrl();
            String url = loadedUrl;
            if (url == null || url.equals(pages.put(web, url))) {
                continue;
            }
            loaded = true;
            WebViewClient client = shadowOf(web).getWebViewClient() != null ? shadowOf(web).getWebViewClient() : new WebViewClient();
            client.onPageStarted(web, url, null);
            try {
                String next;
                while ((next = fetch(url)) != null) {
                    Uri address = Uri.parse(new java.net.URL(new java.net.URL(url), next).toString());
                    if (client.shouldOverrideUrlLoading(web, redirect(address)) || activity().isFinishing()
                            || !loadedUrl.equals(shadowOf(web).getLastLoadedUrl())) {
                        break;
                    }
                    url = address.toString();
                }
                client.onPageFinished(web, url);
            } catch (IOException e) {
                print("web page not loaded: " + url + " (" + e + ")");
            }
        }
        return loaded;
    }

    /** The shown views of this type under view, in the order a walk of the tree meets them. */
    private static <T extends View> void shown(View view, Class<T> type, List<T> found) {
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Fetches a page through the stand-in backend; returns the address it sends the browser on to, or null. */
    private static String fetch(String url) throws IOException {
        Uri page = Uri.parse(url);
        HttpURLConnection c = (HttpURLConnection) new java.net.URL(System.getProperty("shop.api.base") + page.getEncodedPath()
                + (page.getEncodedQuery() == null ? "" : "?" + page.getEncodedQuery())).openConnection();
        c.setInstanceFollowRedirects(false);
        String next = c.getResponseCode() / 100 == 3 ? c.getHeaderField("Location") : null;
        c.disconnect();
        return next;
    }

    /** The request a device's web view hands its client for a redirect of the main frame. */
    private static WebResourceRequest redirect(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    /** Whether a java.util.Timer of the app holds a one-shot task still to run. */
    private static boolean timerPending() {
        try {
            Field queueField = Class.forName("java.util.TimerThread").getDeclaredField("queue");
            queueField.setAccessible(true);
            Field period = TimerTask.class.getDeclaredField("period");
            period.setAccessible(true);
            Method min = Class.forName("java.util.TaskQueue").getDeclaredMethod("getMin");
            min.setAccessible(true);
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!thread.getClass().getName().equals("java.util.TimerThread")) {
                    continue;
                }
                Object queue = queueField.get(thread);
                synchronized (queue) {
                    Object task = min.invoke(queue);
                    if (task != null && period.getLong(task) == 0) {
                        return true;
                    }
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The root views of the visible windows, the activity's first, then dialogs and pop-ups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : (List<View>) views.get(instance)) {
                if (root.isShown()) {
                    roots.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void collect(View view, String id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (id.equals(idName(view)) || view instanceof TextView && id.equals('"' + ((TextView) view).getText().toString() + '"')) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /** The index-th visible view with this id name (or "shown text"), searching the top window first. */
    public View find(String id, int index) {
        return find(id, index, false, false);
    }

    /** As find; in the top window only (a finger can't reach under a dialog). */
    private View find(String id, int index, boolean top, boolean again) {
        List<View> roots = windows();
        List<View> found = new ArrayList<>();
        for (int i = roots.size() - 1; i >= (top ? roots.size() - 1 : 0); i--) {
            collect(roots.get(i), id, found);
        }
        if (found.size() <= index && !again) {
            // A user looks once more after a moment.
            settle();
            return find(id, index, top, true);
        }
        if (found.size() <= index) {
            throw new IllegalArgumentException("no visible view " + id + (index > 0 ? " #" + index : ""));
        }
        return found.get(index);
    }

    public void tap(String id, int index) {
        View view = find(id, index, true, false);
        // A finger lands on the nearest clickable view around what it touched: a row, card, chip or tab.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            // A row of a list (a dialog's choices): the list handles the click.
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    public void type(String id, String text) {
        View view = find(id, 0, true, false);
        view.requestFocus();
        ((TextView) view).setText(text);
        settle();
    }

    /** Presses the keyboard's action key (search, done, next ...) in this field, the key the field asks the keyboard for. */
    public void enter(String id) {
        TextView field = (TextView) find(id, 0, true, false);
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info);
        field.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** A finger's swipe: the list scrolls to item n (at most its last), its scroll listeners run, and at its end it loads more. */
    public void scroll(String id, int n) {
        RecyclerView list = (RecyclerView) find(id, 0);
        list.smoothScrollToPosition(Math.max(0, Math.min(n, list.getAdapter().getItemCount() - 1)));
        settle();
    }

    /** A finger drags the shown map until its camera is over this point; the map's camera listeners run. */
    public void drag(double latitude, double longitude) {
        GoogleMap map = java.util.Objects.requireNonNull(map(((FragmentActivity) activity()).getSupportFragmentManager().getFragments()), "no shown map");
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        settle();
    }

    private static GoogleMap map(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            GoogleMap map = fragment instanceof StandInMapFragment && fragment.isVisible()
                    ? ((StandInMapFragment) fragment).map : map(fragment.getChildFragmentManager().getFragments());
            if (map != null) {
                return map;
            }
        }
        return null;
    }

    /** Closes the app and launches it again as a new process; the app's stored preferences and files stay. */
    public void relaunch() {
        while (!stack.isEmpty()) {
            stack.pop().controller.pause().stop().destroy();
        }
        newProcess();
        print("the app was launched again");
        launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), -1);
        settle();
    }

    public void back() {
        List<View> roots = windows();
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Taps the up arrow of the current activity's toolbar (its navigation button, which has no id). */
    public void up() {
        List<androidx.appcompat.widget.Toolbar> bars = new ArrayList<>();
        shown(activity().getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class, bars);
        bars.removeIf(bar -> bar.getNavigationIcon() == null);
        if (bars.isEmpty()) {
            throw new IllegalArgumentException("no toolbar with an up arrow");
        }
        androidx.appcompat.widget.Toolbar toolbar = bars.get(0);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton
                    && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        settle();
    }

    private void describe(View view, int depth, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
        if (id != null || (text != null && !text.isEmpty())) {
            out.append("  ".repeat(depth)).append(id != null ? id : "-").append(" [").append(view.getClass().getSimpleName()).append(']');
            if (text != null && !text.isEmpty()) {
                out.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (!view.isEnabled()) {
                out.append(" disabled");
            }
            if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
                out.append(" checked");
            }
            if (view.isSelected()) {
                out.append(" selected");
            }
            out.append('\n');
            depth++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth, out);
            }
        }
    }

    /** Prints the current activity and each visible view's id name, text and state. */
    public String show() {
        StringBuilder out = new StringBuilder();
        Activity top = activity();
        out.append("activity: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) {
                out.append("window ").append(i).append(":\n");
            }
            describe(roots.get(i), 1, out);
        }
        print(out.toString());
        return out.toString();
    }

    /** Draws the visible windows into a PNG file, dialogs centred over a dimmed activity. */
    public void shot(String file) throws IOException {
        List<View> roots = windows();
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        for (View window : roots.subList(1, roots.size())) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((base.getWidth() - window.getWidth()) / 2f, (base.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print("shot: " + file);
    }

    /** Plays one action line; returns false for an unknown action. */
    public boolean play(String line) throws IOException {
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                // tap ID [N] or tap "SHOWN TEXT" [N]
                String[] tap = line.trim().substring(3).trim().split("\\s+(?=\\d+$)");
                tap(tap[0], tap.length > 1 ? Integer.parseInt(tap[1]) : 0);
                return true;
            case "enter":
                enter(words[1]);
                return true;
            case "drag":
                drag(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                return true;
            case "relaunch":
                relaunch();
                return true;
            case "type":
                type(words[1], words.length > 2 ? words[2] : "");
                return true;
            case "back":
                back();
                return true;
            case "up":
                up();
                return true;
            case "show":
                show();
                return true;
            case "shot":
                shot(words[1]);
                return true;
            case "scroll":
                scroll(words[1], Integer.parseInt(words[2]));
                return true;
            case "wait":
                // The app's own timers (the map's 1.5 s settle, search suggestions, banners) run in real time.
                try {
                    Thread.sleep(Long.parseLong(words[1]));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                settle();
                return true;
            case "allow":
            case "deny":
                answerPermissions(words[0].equals("allow"));
                return true;
            case "push":
                push(line.trim().substring(4).trim());
                return true;
            default:
                return false;
        }
    }

    /** A push with this JSON as its additional data arrives and is opened (the OneSignal stand-in hands it to the app). */
    public void push(String additionalData) {
        com.onesignal.OSNotification notification = new com.onesignal.OSNotification();
        notification.payload = new com.onesignal.OSNotificationPayload();
        try {
            notification.payload.additionalData = new org.json.JSONObject(additionalData);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        com.onesignal.OneSignal.deliver(notification);
        settle();
    }
}
