/*
 * Unit-tests small app pieces under Robolectric, each test building its own objects. WorkCompleter
 * is used as a settable future: the first outcome wins, listeners run on completion, setFuture
 * ties one completer to another, and cancellation flows to the input.
 * WorkLauncher.setForegroundAsync reads the WorkSpecStore, records the work in the
 * ForegroundTracker and starts the foreground service, and the executor decides when that happens.
 * The remaining tests check LibraryInfoParser's JSON reading and helpers, AppInfo's report name,
 * and touch collection through AdInitTask and AdTouchListener.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.JsonReader;
import android.view.MotionEvent;
import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import app.ads.AdInitTask;
import app.ads.AdTouchListener;
import app.ads.AppInfo;
import app.adsignals.SignalCollector;
import app.handlers.LibraryInfoParser;
import com.google.android.gms.ads.internal.zzs;
import concurrent.future.WorkCompleter;
import data.WorkSpecStore;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import processing.ForegroundTracker;
import report.BuildIdMapping;
import work.WorkSpec;
import worker.WorkLauncher;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void completerSetsOnceAndRunsListeners() throws Exception {
        WorkCompleter<String> completer = new WorkCompleter<>();
        List<String> heard = new ArrayList<>();
        // With a direct executor the listener runs on the thread that completes the future, so
        // heard is filled without any waiting.
        completer.addListener(() -> heard.add("done"), Runnable::run);
        assertTrue(completer.set("value"));
        // Only the first outcome counts: a later set or setException returns false and leaves the
        // value as it was.
        assertFalse(completer.set("other"));
        assertFalse(completer.setException(new IOException()));
        assertEquals("value", completer.get());
        assertEquals(List.of("done"), heard);

        WorkCompleter<String> nullValue = new WorkCompleter<>();
        // null is a valid result, so a null from get does not mean unfinished; isDone tells.
        nullValue.set(null);
        assertTrue(nullValue.isDone());
        assertNull(nullValue.get());
    }

    @Test
    public void completerFailureAndCancellationThrowFromGet() {
        WorkCompleter<String> failed = new WorkCompleter<>();
        assertTrue(failed.setException(new IOException("broken")));
        // The failure comes back wrapped in ExecutionException, with the original exception as its
        // cause.
        ExecutionException error = assertThrows(ExecutionException.class, failed::get);
        assertEquals("broken", error.getCause().getMessage());

        WorkCompleter<String> cancelled = new WorkCompleter<>();
        // Cancelling a pending completer succeeds; later values are refused, and get throws
        // CancellationException, not ExecutionException.
        assertTrue(cancelled.cancel(false));
        assertTrue(cancelled.isCancelled());
        assertFalse(cancelled.set("late"));
        assertThrows(CancellationException.class, cancelled::get);
    }

    @Test
    public void setFutureCopiesADoneInputAndWaitsForAPendingOne() throws Exception {
        WorkCompleter<String> done = new WorkCompleter<>();
        done.set("ready");
        WorkCompleter<String> copy = new WorkCompleter<>();
        // A done input is copied at once.
        assertTrue(copy.setFuture(done));
        assertEquals("ready", copy.get());

        WorkCompleter<String> pending = new WorkCompleter<>();
        WorkCompleter<String> follower = new WorkCompleter<>();
        assertTrue(follower.setFuture(pending));
        assertFalse(follower.isDone());
        // Once tied to a pending input, the follower refuses a direct set and takes the input's
        // result when it arrives.
        assertFalse(follower.set("too early"));
        pending.set("later");
        assertEquals("later", follower.get());
    }

    @Test
    public void cancellationIsPassedOnToTheInput() {
        WorkCompleter<String> pending = new WorkCompleter<>();
        WorkCompleter<String> follower = new WorkCompleter<>();
        follower.setFuture(pending);
        // Cancelling the follower cancels the input too.
        follower.cancel(true);
        assertTrue(pending.isCancelled());

        WorkCompleter<String> cancelledFirst = new WorkCompleter<>();
        cancelledFirst.cancel(false);
        WorkCompleter<String> input = new WorkCompleter<>();
        // setFuture on an already cancelled completer returns false and cancels the input it was
        // given.
        assertFalse(cancelledFirst.setFuture(input));
        assertTrue(input.isCancelled());
    }

    private static ForegroundInfo info() {
        return new ForegroundInfo(7, new Notification());
    }

    @Test
    public void runningWorkMovesToTheForeground() throws Exception {
        WorkSpecStore store = new WorkSpecStore();
        UUID id = UUID.randomUUID();
        store.put(new WorkSpec(id.toString(), WorkInfo.State.RUNNING));
        ForegroundTracker tracker = new ForegroundTracker();
        // With a direct executor the queued work runs inside setForegroundAsync; a success yields
        // null.
        Future<Void> result = new WorkLauncher(store, tracker, Runnable::run).setForegroundAsync(app, id, info());
        assertNull(result.get());
        // The tracker keys foreground work by the id's string form.
        assertEquals(7, tracker.foregroundWork.get(id.toString()).getNotificationId());
        // The start goes to the work library's SystemForegroundService, and resolveService shows
        // that the app's manifest declares it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("androidx.work.impl.foreground.SystemForegroundService", started.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveService(started, 0));
    }

    @Test
    public void missingOrFinishedWorkIsRefusedAndCancelledWorkOnlyCompletes() {
        WorkSpecStore store = new WorkSpecStore();
        UUID finished = UUID.randomUUID();
        store.put(new WorkSpec(finished.toString(), WorkInfo.State.SUCCEEDED));
        ForegroundTracker tracker = new ForegroundTracker();
        WorkLauncher launcher = new WorkLauncher(store, tracker, Runnable::run);
        // A finished spec and an id with no spec both fail, with IllegalStateException as the
        // cause.
        for (UUID id : new UUID[]{finished, UUID.randomUUID()}) {
            ExecutionException error = assertThrows(ExecutionException.class,
                    () -> launcher.setForegroundAsync(app, id, info()).get());
            assertTrue(error.getCause() instanceof IllegalStateException);
        }

        // Here the executor only queues, so the test can cancel the future before the work runs.
        // Running the work afterwards records nothing and starts no service.
        List<Runnable> queued = new ArrayList<>();
        UUID running = UUID.randomUUID();
        store.put(new WorkSpec(running.toString(), WorkInfo.State.RUNNING));
        Future<Void> result = new WorkLauncher(store, tracker, queued::add).setForegroundAsync(app, running, info());
        result.cancel(false);
        queued.get(0).run();
        assertTrue(result.isCancelled());
        assertTrue(tracker.foregroundWork.isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void parserReadsABuildIdMappingAndSkipsUnknownKeys() throws IOException {
        JsonReader reader = new JsonReader(new StringReader(
                "{\"libraryName\":\"libnative.so\",\"extra\":{\"a\":[1,2]},\"arch\":\"arm64\",\"buildId\":\"0a1b\"}"));
        BuildIdMapping mapping = (BuildIdMapping) new LibraryInfoParser().parse(reader);
        assertEquals("libnative.so", mapping.libraryName);
        assertEquals("arm64", mapping.arch);
        assertEquals("0a1b", mapping.buildId);
        JsonReader missing = new JsonReader(new StringReader("{\"arch\":\"x86\"}"));
        // An object with only arch fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new LibraryInfoParser().parse(missing));
    }

    @Test
    public void copyAndCodeHelpers() {
        HashMap<String, String> source = new HashMap<>(Map.of("k", "v"));
        Map copy = LibraryInfoParser.unmodifiableCopy(source);
        // The copy is a snapshot: later changes to the source don't reach it, and it refuses
        // writes.
        source.put("k", "changed");
        assertEquals("v", copy.get("k"));
        assertThrows(UnsupportedOperationException.class, () -> copy.put("x", "y"));
        // Codes 1 and 2 map to themselves; 3 throws NullPointerException.
        assertEquals(1, LibraryInfoParser.mapCode(1));
        assertEquals(2, LibraryInfoParser.mapCode(2));
        assertThrows(NullPointerException.class, () -> LibraryInfoParser.mapCode(3));
    }

    @Test
    public void appInfoNamesThePackageAndVersionOrMissing() {
        // The installed package gives its name plus "-1.15"; an unknown package name gives
        // "-missing" instead.
        assertEquals(app.getPackageName() + "-1.15", new AppInfo(app, "ads").reportName);
        // Only getPackageName is overridden; every other call still goes to app.
        ContextWrapper other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.absent";
            }
        };
        assertEquals("com.example.absent-missing", new AppInfo(other, "ads").reportName);
    }

    @Test
    public void adSignalsCollectTouchesOnlyOnceACollectorExists() throws Exception {
        zzs holder = new zzs();
        holder.s.s = "https://ads.example/ad";
        holder.v = app;
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3, 4, 0);
        // Before holder.z is assigned, onTouch returns false.
        assertFalse(new AdTouchListener(holder).onTouch(null, touch));

        holder.z = (SignalCollector) new AdInitTask(holder).call();
        // The collector's source carries the ad URL placed in holder.s.s before the task ran.
        assertEquals("https://ads.example/ad", holder.z.source.adUrl);
        new AdTouchListener(holder).onTouch(null, touch);
        // Once a collector exists, the same touch is recorded, with its x of 3.
        assertEquals(1, holder.z.source.touches.size());
        assertEquals(3f, holder.z.source.touches.get(0).getX(), 0f);
    }
}
