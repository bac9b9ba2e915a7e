/*
 * Gathers several unrelated services around one Context and one int type: opening and closing raw
 * resources, handing out loaders, assembling a k_2 object graph, fetching the ConnectivityManager,
 * queueing work on a one-thread executor, reading and writing values in the GERAL preferences
 * file, picking random pairs of strings for NotificationContent, and building fixed workout lists
 * by id. The final type field steers only b, c, d and q0. There, 10 means AssetFileDescriptor and
 * other values mean InputStream, so an object opened by d must be closed by c on an instance of
 * the same type. Most instance methods read the public context field at call time; the int-only
 * constructor leaves it null, which buildComponent rejects with IllegalStateException and other
 * readers turn into NullPointerException. getListForType maps ids to lists built afresh on each
 * call, each made of CategoryHeader-led sections of ExerciseItem rows, so callers can alter a
 * returned list without affecting later calls.
 */
package app.catalog;

import U4.k_2;
import U4.n_2;
import U4.v;

import a5.m;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import app.common.InitTask;

import app.workout.support.t_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import notification.NotificationContent;

import exercises.CategoryHeader;
import exercises.ExerciseItem;

import z3.q_2;
import z3.r_2;
import z3.w_2;

/**
 * One instance can serve all four roles at once; q0 passes this very object to z3.b_2 for types 10
 * and 11, so the same type value then decides both which loader q0 returns and how b, c and d open
 * and close resources.
 */
public final class CatalogProvider implements r_2, O3.j_2, V1.i_2, z3.f_2 {
    /**
     * Read only by b, c, d and q0. In b, c and d, 10 selects the AssetFileDescriptor branch; in
     * q0, 0, 10 and 11 each have their own branch. Any other value, such as the 5 set by the
     * one-argument constructor, takes the default branches. Being final, it cannot change between
     * d opening a resource and c closing it.
     */
    public final int type;
    /**
     * Public and not final, because the int-only constructor leaves it null and callers assign it
     * afterwards. The plan builders, random pickers, get, setIntPref, the instance setFlag, q0 and
     * buildComponent read it at call time, so a later assignment takes effect on the next call.
     * With null, buildComponent throws IllegalStateException, builders, pickers, get and the
     * setters throw NullPointerException, and q0 just passes the null on.
     */
    public Context context;

    public CatalogProvider(int type) {
        // Sets only type, so context stays null; b, c and d still work because they use nothing
        // but type and their arguments, while buildComponent refuses to run until the public
        // context field is assigned.
        this.type = type;
    }

    @Override
    public void a(t_2 callback) {
        // The string is the only argument of V1.a_2, and the result becomes the sixth argument of
        // the ThreadPoolExecutor below; each call of a makes a new one and so a new executor.
        V1.a_2 namedThreadFactory = new V1.a_2("EmojiCompatInitializer");
        // Core size 0, maximum 1 and an unbounded LinkedBlockingDeque: the queue never refuses a
        // task, so the pool never grows past one worker and tasks run one at a time in submission
        // order. With zero core threads, execute still starts one worker, because a task is queued
        // and no worker exists. After 15 seconds without work that worker ends, leaving no live
        // thread.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), namedThreadFactory);
        // Applies the 15-second idle limit to core threads too, so even if the core size here were
        // raised above 0, the idle worker would still end instead of waiting forever.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // a returns as soon as the task is queued. The InitTask receives this provider, the
        // caller's callback, the executor itself and the int 1, and whatever its run method does
        // happens on the worker thread rather than the caller's.
        threadPoolExecutor.execute(new InitTask(this, callback, threadPoolExecutor, 1));
    }

    @Override
    public Class b() {
        // Names the class that d opens and c closes: type 10 maps to AssetFileDescriptor, and
        // every other type, including 0, 5 and 11, maps to InputStream. These three switches must
        // stay in step; changing one alone makes c cast to the wrong class or b report the wrong
        // one.
        switch (this.type) {
            case 10:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public void c(Object obj) throws IOException {
        // Closes an object that d produced for the same type. For type 10 the argument must be an
        // AssetFileDescriptor, otherwise an InputStream; passing the other kind throws
        // ClassCastException before close runs, and a null argument throws NullPointerException at
        // the close call. An IOException from close goes straight to the caller.
        switch (this.type) {
            case 10:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }

    @Override
    public Object d(Resources resources, int i, Resources.Theme theme) {
        // Opens raw resource i from the given Resources; the theme argument is never used. Type 10
        // returns the AssetFileDescriptor from openRawResourceFd, and other types return the
        // InputStream from openRawResource. An id with no resource throws
        // Resources.NotFoundException. The caller owns the returned object and should hand it to c
        // on this instance to close it.
        switch (this.type) {
            case 10:
                return resources.openRawResourceFd(i);
            default:
                return resources.openRawResource(i);
        }
    }

    public k_2 buildComponent() {
        Context context = this.context;
        // Fails fast instead of building a graph around a null Context; the message reads
        // "android.content.Context must be set", since getCanonicalName gives the fully qualified
        // class name.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // The fields of component are filled in a fixed order, and later steps read some of them
        // back: b is read twice, and d, a and c are each read once near the end. Moving an
        // assignment below its first read would pass null into a provider.
        k_2 component = new k_2();
        // Field a holds the result of W4.a_2.a applied to n_2.a; it is read back later as
        // rootProvider and goes into all three parts.
        component.a = W4.a_2.a(n_2.a);
        // The Context goes into a V4.e_2 with int 3, and that object is stored in field b as it
        // is. Fields a, c, e, f and i hold results of W4.a_2.a, whereas b and d hold the bare
        // V4.e_2 objects.
        V4.e_2 contextProvider = new V4.e_2(context, 3);
        component.b = contextProvider;
        // A second V4.e_2, built over the first with int 0, serves only as an argument of the
        // V4.g_2 stored in c and is never stored on the component itself.
        V4.e_2 wrappedProvider = new V4.e_2(contextProvider, 0);
        component.c = W4.a_2.a(new V4.g_2(contextProvider, wrappedProvider, 0));
        // baseProvider is the same object as contextProvider, read back from field b; d and e are
        // both built on it, with ints 2 and 1 respectively.
        V4.e_2 baseProvider = component.b;
        component.d = new V4.e_2(baseProvider, 2);
        // The chained assignment stores one object in field e and keeps it locally, so the V4.g_2
        // built next and field e share the same instance.
        ce.a_2 cachedProvider = component.e = W4.a_2.a(new V4.e_2(baseProvider, 1));
        V4.e_2 secondaryProvider = component.d;
        // This single object fills field f and is passed in every slot that takes sharedProvider
        // below: once to innerGraph, twice to firstPart, three times to secondPart and twice to
        // thirdPart, so all of them receive the same instance.
        ce.a_2 sharedProvider = W4.a_2.a(new V4.g_2(secondaryProvider, cachedProvider, 1));
        component.f = sharedProvider;
        // A new Z4.d_2 built with no arguments, used only as the third argument of innerGraph.
        Z4.d_2 emptyModule = new Z4.d_2();
        V4.e_2 contextRef = component.b;
        // innerGraph is one v built with int 1 and shared by all three parts; the final v in the
        // last step takes int 0 instead.
        v innerGraph = new v(contextRef, sharedProvider, emptyModule, 1);
        ce.a_2 rootProvider = component.a;
        ce.a_2 compositeProvider = component.c;
        // The three parts take overlapping inputs: rootProvider and innerGraph go into all three,
        // compositeProvider into the first two, and contextRef into secondPart only.
        Z4.b_2 firstPart = new Z4.b_2(rootProvider, compositeProvider, innerGraph, sharedProvider, sharedProvider);
        a5.k_2 secondPart = new a5.k_2(contextRef, compositeProvider, sharedProvider, innerGraph, rootProvider, sharedProvider, sharedProvider);
        m thirdPart = new m(rootProvider, sharedProvider, innerGraph, sharedProvider);
        // Field i is written last and is the only place where the three parts end up: they go into
        // a v with int 0, passed through W4.a_2.a. The method returns the component with fields a
        // to f and i assigned.
        component.i = W4.a_2.a(new v(firstPart, secondPart, thirdPart, 0));
        return component;
    }

    /**
     * Writes one boolean to the preferences file GERAL. Mode 0 is MODE_PRIVATE. commit() writes
     * synchronously and blocks the calling thread until the write ends. Its boolean result is
     * dropped, so a failed write goes unnoticed. A null context throws NullPointerException here,
     * unlike the two readers below, which catch it.
     */
    // The four notification pickers under the names the alarm receiver calls, in declaration order.
    public final NotificationContent getRandomPairA() {
        // Returns the pair from randomNotificationOf44: title resource 2132022236 with one of its
        // 44 body resources, drawn afresh on each call.
        return randomNotificationOf44();
    }

    public final NotificationContent getRandomPairB() {
        // Returns the pair from randomNotificationOf30: title resource 2132022229 with one of 30
        // bodies.
        return randomNotificationOf30();
    }

    public final NotificationContent getRandomPairC() {
        // Returns the pair from randomNotificationOf12: title resource 2132022198 with one of 12
        // bodies.
        return randomNotificationOf12();
    }

    public final NotificationContent getRandomPairD() {
        // Returns the pair from randomNotificationOf13: title resource 2132022282 with one of 13
        // bodies.
        return randomNotificationOf13();
    }

    public static boolean getBoolean(Context context, String key) {
        // Delegates to getFlag, so it follows the same rules: file GERAL, true for a missing key,
        // and true again when context is null.
        return getFlag(context, key);
    }

    /** The 1RM flag under the given key (see getFlag). */
    public static boolean get1RM(Context context, String key) {
        // Same lookup as getBoolean, so a key that was never written reads as true, and a caller
        // cannot tell an unset key from one set to true.
        return getFlag(context, key);
    }

    public final Context getPreferences() {
        // Despite the name, returns the stored Context itself, not a SharedPreferences; the result
        // is null for an instance made with the int-only constructor until the field is assigned.
        return context;
    }

    public final void setFlag(String key, boolean value) {
        // Writes through this instance's context field by way of putFlag, so it throws
        // NullPointerException while that field is null.
        putFlag(context, key, value);
    }

    /** putFlag under the name the chronometer settings screen saves its switches by. */
    public static void setFlag(Context context, String key, boolean value) {
        // Static twin of the instance setter; both end in putFlag with the same GERAL file, so a
        // value written by either one is what getFlag reads back.
        putFlag(context, key, value);
    }

    public final void setIntPref(String key, int value) {
        // Stores an int under key in GERAL with a blocking commit whose result is ignored.
        // getIntPref reads it back with -1 as the default, so storing -1 cannot be told apart from
        // never storing. A key that held a boolean is overwritten here, and reading it with
        // getFlag afterwards throws ClassCastException.
        context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void putFlag(Context context, String key, boolean value) {
        // The file name must match the readers' "GERAL", or getFlag would keep returning its
        // default true. Each call opens a new editor, so one call writes exactly one key.
        SharedPreferences.Editor editor = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static int getIntPref(Context context, String key) {
        try {
            // A missing key gives -1. Only NullPointerException is caught, which here comes from a
            // null context, and it also maps to -1; a key holding a non-int value still throws
            // ClassCastException to the caller.
            return context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getInt(key, -1);
        } catch (NullPointerException e) {
            return -1;
        }
    }

    public static boolean getFlag(Context context, String key) {
        // Default true: an unset key and a null context both read as true. A key holding a
        // non-boolean, for example one written by setIntPref, throws ClassCastException, which is
        // not caught.
        try {
            return context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getBoolean(key, true);
        } catch (NullPointerException e) {
            return true;
        }
    }

    // Unknown plan ids fall back to plan 26; negative ids give null.
    public ArrayList getListForType(int i) {
        // The negative check runs before the switch; ids from 0 to 25 and above 56 are not
        // negative and so reach the default branch.
        if (i < 0) {
            return null;
        }
        // A local copy of the field for the inline cases 33 and 53 to 56; the buildPlan methods
        // read the field directly, so both paths see the same Context within one call.
        Context context = this.context;
        // Each branch returns a new ArrayList. Header string ids run consecutively within a plan
        // and rise with the id: id 26 uses 2132022539 to 2132022544 and id 27 starts at
        // 2132022545. The header numbers given as second argument can skip values even where the
        // string ids do not.
        switch (i) {
            case 26:
                return buildPlan26();
            case 27:
                return buildPlan27();
            case 28:
                return buildPlan28();
            case 29:
                return buildPlan29();
            case 30:
                return buildPlan30();
            case 31:
                return buildPlan31();
            case 32:
                return buildPlan32();
            case 33:
                // Id 33 is built inline with two sections. Both headers pass -1 as their second
                // argument, unlike the numbered headers 1 to 6 in the buildPlan methods.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new CategoryHeader(context.getString(2132022587), -1));
                // These ten rows, 313 and 312 alternating with 313 at both ends, match row for row
                // the blocks in sections two and four of buildPlan43. They use the nine-argument
                // ExerciseItem constructor; the first and last carry 2132018023 and 2132018564 as
                // eighth argument, and the rest carry -1.
                arrayList.add(new ExerciseItem(313, 1, 5, 0, 0, 0, 2, 2132018023, -1));
                // Each 312 row ends in 1 and is followed by a 313 row ending in -1. The 313 rows
                // between them have 2 as third argument, where the 312 rows have 5.
                arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
                arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
                arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
                arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
                arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
                arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
                arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
                arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
                arrayList.add(new ExerciseItem(313, 1, 5, 0, 0, 0, 2, 2132018564, -1));
                arrayList.add(new CategoryHeader(context.getString(2132022588), -1));
                // The second section mixes overloads: two nine-argument rows ending in 1, then a
                // ten-argument row ending in -1 that closes the run.
                arrayList.add(new ExerciseItem(258, 4, 50, 50, 50, 50, 4, -1, 1));
                arrayList.add(new ExerciseItem(108, 4, 8, 8, 8, 8, 4, -1, 1));
                arrayList.add(new ExerciseItem(280, 4, 10, 10, 10, 10, 0, 4, -1, -1));
                return arrayList;
            case 34:
                return buildPlan34();
            case 35:
                return buildPlan35();
            case 36:
                return buildPlan36();
            case 37:
                return buildPlan37();
            case 38:
                return buildPlan38();
            case 39:
                return buildPlan39();
            case 40:
                return buildPlan40();
            case 41:
                return buildPlan41();
            case 42:
                return buildPlan42();
            case 43:
                return buildPlan43();
            case 44:
                return buildPlan44();
            case 45:
                return buildPlan45();
            case 46:
                return buildPlan46();
            case 47:
                return buildPlan47();
            case 48:
                return buildPlan48();
            case 49:
                return buildPlan49();
            case 50:
                return buildPlan50();
            case 51:
                return buildPlan51();
            case 52:
                return buildPlan52();
            case 53:
                // Id 53 is also built inline, with three sections whose headers all pass -1 as
                // second argument.
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(new CategoryHeader(context.getString(2132022714), -1));
                // Runs of rows ending in 1 are closed by a row ending in -1: here 258 and 346 end
                // in 1 and 338 closes the run. Nine-argument rows keep four slots after the second
                // argument and ten-argument rows keep five, so the same values 1, 1, 1 are
                // followed by a different number of zeros.
                arrayList2.add(new ExerciseItem(258, 3, 1, 1, 1, 0, 2, -1, 1));
                arrayList2.add(new ExerciseItem(346, 3, 1, 1, 1, 0, 2, -1, 1));
                arrayList2.add(new ExerciseItem(338, 3, 1, 1, 1, 0, 0, 2, -1, -1));
                // After the run, 329 and 330 stand alone with -1, -1. Then 255, a nine-argument
                // row ending in 1, is followed by 331 ending in -1.
                arrayList2.add(new ExerciseItem(329, 3, 20, 20, 20, 0, 0, 4, -1, -1));
                arrayList2.add(new ExerciseItem(330, 3, 12, 12, 12, 0, 0, 4, -1, -1));
                arrayList2.add(new ExerciseItem(255, 3, 12, 12, 12, 0, 4, -1, 1));
                arrayList2.add(new ExerciseItem(331, 3, 12, 12, 12, 0, 0, 4, -1, -1));
                arrayList2.add(new CategoryHeader(context.getString(2132022715), -1));
                // Section two opens with the same 258 row as section one; 258 and 257 end in 1,
                // the nine-argument 335 closes that run with -1, and 334 stands alone.
                arrayList2.add(new ExerciseItem(258, 3, 1, 1, 1, 0, 2, -1, 1));
                arrayList2.add(new ExerciseItem(257, 3, 1, 1, 1, 0, 2, -1, 1));
                arrayList2.add(new ExerciseItem(335, 3, 1, 1, 1, 0, 2, -1, -1));
                arrayList2.add(new ExerciseItem(334, 3, 1, 1, 1, 0, 0, 2, -1, -1));
                arrayList2.add(new ExerciseItem(332, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList2.add(new ExerciseItem(333, 3, 15, 15, 15, 0, 0, 4, -1, -1));
                arrayList2.add(new CategoryHeader(context.getString(2132022716), -1));
                // Section three has no row ending in 1: every row passes -1 for its last two
                // arguments.
                arrayList2.add(new ExerciseItem(108, 3, 1, 1, 1, 0, 0, 2, -1, -1));
                arrayList2.add(new ExerciseItem(280, 3, 1, 1, 1, 0, 0, 2, -1, -1));
                arrayList2.add(new ExerciseItem(336, 3, 1, 1, 1, 0, 0, 2, -1, -1));
                arrayList2.add(new ExerciseItem(338, 3, 1, 1, 1, 0, 0, 2, -1, -1));
                arrayList2.add(new ExerciseItem(337, 3, 15, 15, 15, 0, 0, 4, -1, -1));
                arrayList2.add(new ExerciseItem(136, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList2.add(new ExerciseItem(93, 3, 10, 10, 10, 0, 0, 4, -1, -1));
                return arrayList2;
            case 54:
                // Id 54 numbers its headers 1, 3 and 5.
                ArrayList arrayList3 = new ArrayList();
                arrayList3.add(new CategoryHeader(context.getString(2132022720), 1));
                // 275 and 351 both carry 2132020655 as ninth argument, the first ending in 1 and
                // the second in -1. The same two first arguments open buildPlan52, where both rows
                // carry -1, -1 instead.
                arrayList3.add(new ExerciseItem(275, 3, 8, 8, 8, 0, 0, 4, 2132020655, 1));
                arrayList3.add(new ExerciseItem(351, 3, 8, 8, 8, 0, 0, 4, 2132020655, -1));
                arrayList3.add(new ExerciseItem(86, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList3.add(new ExerciseItem(219, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList3.add(new ExerciseItem(352, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList3.add(new ExerciseItem(55, 3, 10, 10, 10, 0, 0, 4, -1, -1));
                arrayList3.add(new CategoryHeader(context.getString(2132022721), 3));
                // All six rows of section two, 185, 31, 340, 59, 35 and 344, use the nine-argument
                // form and end in -1; 185, 31 and 35 carry 2132020664 as eighth argument, and the
                // section has no run.
                arrayList3.add(new ExerciseItem(185, 3, 8, 8, 8, 0, 4, 2132020664, -1));
                arrayList3.add(new ExerciseItem(31, 3, 8, 8, 8, 0, 4, 2132020664, -1));
                arrayList3.add(new ExerciseItem(340, 3, 8, 8, 8, 0, 4, -1, -1));
                arrayList3.add(new ExerciseItem(59, 3, 8, 8, 8, 0, 4, -1, -1));
                arrayList3.add(new ExerciseItem(35, 3, 8, 8, 8, 0, 4, 2132020664, -1));
                arrayList3.add(new ExerciseItem(344, 4, 15, 15, 15, 15, 4, -1, -1));
                arrayList3.add(new CategoryHeader(context.getString(2132022722), 5));
                arrayList3.add(new ExerciseItem(70, 3, 12, 12, 12, 0, 0, 4, 2132020664, -1));
                arrayList3.add(new ExerciseItem(308, 3, 12, 12, 12, 0, 0, 4, -1, -1));
                arrayList3.add(new ExerciseItem(18, 3, 12, 12, 12, 0, 0, 4, -1, -1));
                arrayList3.add(new ExerciseItem(347, 3, 12, 12, 12, 0, 0, 4, -1, -1));
                // The section ends with 336 and 258 ending in 1, closed by 348 ending in -1. Id 56
                // ends with the same three-row shape, using 348, 258 and 336.
                arrayList3.add(new ExerciseItem(336, 3, 1, 1, 1, 0, 2, -1, 1));
                arrayList3.add(new ExerciseItem(258, 3, 1, 1, 1, 0, 2, -1, 1));
                arrayList3.add(new ExerciseItem(348, 3, 1, 1, 1, 0, 0, 2, -1, -1));
                return arrayList3;
            case 55:
                // Id 55 numbers its headers 1, 3 and 5. In section one, every row is ten-argument
                // with eighth argument 4 and ends -1, -1.
                ArrayList arrayList4 = new ArrayList();
                arrayList4.add(new CategoryHeader(context.getString(2132022726), 1));
                arrayList4.add(new ExerciseItem(349, 3, 10, 10, 10, 0, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(106, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(270, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(112, 3, 6, 6, 6, 0, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(86, 3, 12, 12, 12, 0, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(285, 3, 6, 6, 6, 0, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(345, 3, 10, 10, 10, 0, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(352, 3, 10, 10, 10, 0, 0, 4, -1, -1));
                arrayList4.add(new CategoryHeader(context.getString(2132022727), 3));
                // Section two has four rows with 2132020664 as ninth argument, on 185, 187, 31 and
                // 114. The 281 row among them uses eighth argument 1 with values 45.
                arrayList4.add(new ExerciseItem(185, 4, 10, 10, 10, 10, 0, 4, 2132020664, -1));
                arrayList4.add(new ExerciseItem(187, 4, 10, 10, 10, 10, 0, 4, 2132020664, -1));
                arrayList4.add(new ExerciseItem(31, 4, 8, 8, 8, 8, 0, 4, 2132020664, -1));
                arrayList4.add(new ExerciseItem(342, 4, 8, 8, 8, 8, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(281, 3, 45, 45, 45, 0, 0, 1, -1, -1));
                arrayList4.add(new ExerciseItem(344, 4, 20, 20, 20, 20, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(114, 4, 20, 20, 20, 20, 0, 4, 2132020664, -1));
                arrayList4.add(new CategoryHeader(context.getString(2132022728), 5));
                arrayList4.add(new ExerciseItem(70, 3, 15, 15, 15, 0, 0, 4, 2132020664, -1));
                arrayList4.add(new ExerciseItem(54, 3, 25, 25, 25, 0, 0, 4, -1, -1));
                arrayList4.add(new ExerciseItem(92, 3, 45, 45, 45, 0, 0, 1, -1, -1));
                arrayList4.add(new ExerciseItem(25, 3, 45, 45, 45, 0, 0, 1, -1, -1));
                // In the last three rows, 348 ends in 1 and 338 closes the pair with -1. 195 then
                // stands alone, with second argument 1, a single value 5 and zeros after it.
                arrayList4.add(new ExerciseItem(348, 4, 1, 1, 1, 1, 2, -1, 1));
                arrayList4.add(new ExerciseItem(338, 4, 1, 1, 1, 1, 0, 2, -1, -1));
                arrayList4.add(new ExerciseItem(195, 1, 5, 0, 0, 0, 0, 2, -1, -1));
                return arrayList4;
            case 56:
                // Id 56 numbers its headers 1, 2, 4 and 5.
                ArrayList arrayList5 = new ArrayList();
                arrayList5.add(new CategoryHeader(context.getString(2132022732), 1));
                // 111, 103 and 117 all carry 2132020671 and end 1, 1, -1. The same three-row shape
                // with that value appears in buildPlan27 and buildPlan35 and nowhere else in this
                // file.
                arrayList5.add(new ExerciseItem(111, 3, 5, 5, 5, 0, 0, 4, 2132020671, 1));
                arrayList5.add(new ExerciseItem(103, 3, 5, 5, 5, 0, 0, 4, 2132020671, 1));
                arrayList5.add(new ExerciseItem(117, 3, 5, 5, 5, 0, 0, 4, 2132020671, -1));
                arrayList5.add(new ExerciseItem(118, 3, 6, 6, 6, 0, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(120, 3, 6, 6, 6, 0, 0, 4, -1, -1));
                arrayList5.add(new CategoryHeader(context.getString(2132022733), 2));
                arrayList5.add(new ExerciseItem(185, 3, 12, 12, 12, 0, 4, 2132020664, 1));
                arrayList5.add(new ExerciseItem(281, 3, 45, 45, 45, 0, 0, 1, -1, -1));
                arrayList5.add(new ExerciseItem(341, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(342, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(344, 3, 15, 15, 15, 0, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(70, 3, 15, 15, 15, 0, 0, 4, 2132020664, -1));
                arrayList5.add(new ExerciseItem(54, 3, 15, 15, 15, 0, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(92, 3, 45, 45, 45, 0, 0, 1, -1, -1));
                arrayList5.add(new CategoryHeader(context.getString(2132022734), 4));
                // 349 and 106 share 2132020655, ending in 1 and then -1, the same pairing used
                // throughout buildPlan26.
                arrayList5.add(new ExerciseItem(349, 4, 12, 12, 12, 12, 0, 4, 2132020655, 1));
                arrayList5.add(new ExerciseItem(106, 4, 8, 8, 8, 8, 0, 4, 2132020655, -1));
                arrayList5.add(new ExerciseItem(270, 4, 8, 8, 8, 8, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(285, 4, 8, 8, 8, 8, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(86, 4, 12, 12, 12, 12, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(352, 4, 10, 10, 10, 10, 0, 4, -1, -1));
                arrayList5.add(new CategoryHeader(context.getString(2132022735), 5));
                arrayList5.add(new ExerciseItem(185, 3, 12, 12, 12, 0, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(333, 3, 10, 10, 10, 0, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(332, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(272, 3, 8, 8, 8, 0, 0, 4, -1, -1));
                arrayList5.add(new ExerciseItem(348, 3, 1, 1, 1, 0, 2, -1, 1));
                arrayList5.add(new ExerciseItem(258, 3, 1, 1, 1, 0, 2, -1, 1));
                arrayList5.add(new ExerciseItem(336, 3, 1, 1, 1, 0, 0, 2, -1, -1));
                return arrayList5;
            default:
                // Returns a new list from buildPlan26 each time, so the fallback list for an
                // unknown id is equal to, but never the same object as, the list for id 26.
                return buildPlan26();
        }
    }

    @Override
    public Object get() {
        // Looks up the service by the literal "connectivity", the value of
        // Context.CONNECTIVITY_SERVICE, and casts the result. A null result passes through the
        // cast as null, while a null context field throws NullPointerException.
        return (ConnectivityManager) context.getSystemService("connectivity");
    }

    public NotificationContent randomNotificationOf44() {
        // A new Random is made on every call. nextInt(44) returns 0 to 43, so cases 0 to 43 cover
        // every outcome and the default branch is never taken.
        Random random = new Random();
        switch (random.nextInt(44)) {
            case 0:
                // The title is always resource 2132022236. The bodies use each id from 2132022238
                // to 2132022281 exactly once, though not in numeric order: case 2 gives
                // 2132022250, and cases 10 to 19 give 2132022240 to 2132022249. Adding a message
                // means raising the nextInt bound and adding a case.
                return new NotificationContent(context.getString(2132022236), context.getString(2132022238));
            case 1:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022239));
            case 2:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022250));
            case 3:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022261));
            case 4:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022272));
            case 5:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022277));
            case 6:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022278));
            case 7:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022279));
            case 8:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022280));
            case 9:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022281));
            case 10:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022240));
            case 11:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022241));
            case 12:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022242));
            case 13:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022243));
            case 14:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022244));
            case 15:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022245));
            case 16:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022246));
            case 17:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022247));
            case 18:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022248));
            case 19:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022249));
            case 20:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022251));
            case 21:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022252));
            case 22:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022253));
            case 23:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022254));
            case 24:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022255));
            case 25:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022256));
            case 26:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022257));
            case 27:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022258));
            case 28:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022259));
            case 29:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022260));
            case 30:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022262));
            case 31:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022263));
            case 32:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022264));
            case 33:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022265));
            case 34:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022266));
            case 35:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022267));
            case 36:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022268));
            case 37:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022269));
            case 38:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022270));
            case 39:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022271));
            case 40:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022273));
            case 41:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022274));
            case 42:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022275));
            case 43:
                return new NotificationContent(context.getString(2132022236), context.getString(2132022276));
            default:
                // Repeats case 43. Under nextInt(44) it is never reached; if the bound were raised
                // without adding a case, the extra outcome would land here and make the case 43
                // body twice as likely.
                return new NotificationContent(context.getString(2132022236), context.getString(2132022276));
        }
    }

    @Override
    public q_2 q0(w_2 registry) {
        // Chooses a loader by type, and registry is read only in the default branch. Type 0 gives
        // a ContextResourceLoader with int 1, types 10 and 11 give a z3.b_2 over the context and
        // this provider, and every other type passes the result of registry.c for Integer and
        // InputStream as the second argument.
        switch (this.type) {
            case 0:
                return new ContextResourceLoader(this.context, 1);
            case 10:
                return new z3.b_2(this.context, this);
            case 11:
                // Type 11 also passes this provider, but b, c and d treat 11 like any non-10 type,
                // so through this branch the provider opens InputStream, not AssetFileDescriptor.
                return new z3.b_2(this.context, this);
            default:
                return new z3.b_2(this.context, registry.c(Integer.class, InputStream.class));
        }
    }

    public NotificationContent randomNotificationOf30() {
        // Same scheme as randomNotificationOf44 with bound 30. The title is 2132022229, and the
        // bodies use each id from 2132022199 to 2132022228 once: case 2 gives 2132022211, case 3
        // gives 2132022222, cases 10 to 19 give 2132022201 to 2132022210, and cases 20 to 29 give
        // 2132022212 to 2132022221.
        Random random = new Random();
        switch (random.nextInt(30)) {
            case 0:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022199));
            case 1:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022200));
            case 2:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022211));
            case 3:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022222));
            case 4:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022223));
            case 5:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022224));
            case 6:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022225));
            case 7:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022226));
            case 8:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022227));
            case 9:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022228));
            case 10:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022201));
            case 11:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022202));
            case 12:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022203));
            case 13:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022204));
            case 14:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022205));
            case 15:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022206));
            case 16:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022207));
            case 17:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022208));
            case 18:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022209));
            case 19:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022210));
            case 20:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022212));
            case 21:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022213));
            case 22:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022214));
            case 23:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022215));
            case 24:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022216));
            case 25:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022217));
            case 26:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022218));
            case 27:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022219));
            case 28:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022220));
            case 29:
                return new NotificationContent(context.getString(2132022229), context.getString(2132022221));
            default:
                // Never reached under nextInt(30); it repeats the case 29 body.
                return new NotificationContent(context.getString(2132022229), context.getString(2132022221));
        }
    }

    public NotificationContent randomNotificationOf12() {
        // Bound 12 with title 2132022198. The bodies use each id from 2132022320 to 2132022331
        // once: cases 2 to 9 give 2132022324 to 2132022331, and cases 10 and 11 give 2132022322
        // and 2132022323.
        Random random = new Random();
        switch (random.nextInt(12)) {
            case 0:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022320));
            case 1:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022321));
            case 2:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022324));
            case 3:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022325));
            case 4:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022326));
            case 5:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022327));
            case 6:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022328));
            case 7:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022329));
            case 8:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022330));
            case 9:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022331));
            case 10:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022322));
            case 11:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022323));
            default:
                return new NotificationContent(context.getString(2132022198), context.getString(2132022323));
        }
    }

    public NotificationContent randomNotificationOf13() {
        // Bound 13 with title 2132022282, one below the first body id. The bodies use each id from
        // 2132022283 to 2132022295 once: cases 2 to 9 give 2132022288 to 2132022295, and cases 10
        // to 12 give 2132022285 to 2132022287.
        Random random = new Random();
        switch (random.nextInt(13)) {
            case 0:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022283));
            case 1:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022284));
            case 2:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022288));
            case 3:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022289));
            case 4:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022290));
            case 5:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022291));
            case 6:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022292));
            case 7:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022293));
            case 8:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022294));
            case 9:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022295));
            case 10:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022285));
            case 11:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022286));
            case 12:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022287));
            default:
                return new NotificationContent(context.getString(2132022282), context.getString(2132022287));
        }
    }

    public ArrayList buildPlan26() {
        ArrayList arrayList = new ArrayList();
        // Six sections with headers 1 to 6; a null context field throws NullPointerException at
        // this first getString, before any row is added.
        arrayList.add(new CategoryHeader(context.getString(2132022539), 1));
        // Section one is four pairs, each a row ending in 1 followed by one ending in -1, both
        // with 2132020655 as ninth argument. Sections three and five open with three and two such
        // pairs.
        arrayList.add(new ExerciseItem(169, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(68, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(13, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(173, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(42, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(43, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(17, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(172, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022540), 2));
        // Section two has no pairs: every row ends in -1, and the four rows with a ninth argument
        // other than -1 use 2132020533 or 2132020575.
        arrayList.add(new ExerciseItem(28, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(32, 4, 8, 8, 8, 8, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(30, 4, 12, 12, 12, 12, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(186, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(213, 4, 40, 40, 40, 40, 0, 0, -1, -1));
        // The only row in this plan with second argument 5, followed by five values of 20.
        arrayList.add(new ExerciseItem(62, 5, 20, 20, 20, 20, 20, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022541), 3));
        arrayList.add(new ExerciseItem(49, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(152, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(48, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(206, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(40, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(98, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(103, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022542), 4));
        arrayList.add(new ExerciseItem(83, 4, 8, 8, 8, 8, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(61, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(60, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(150, 4, 20, 20, 20, 20, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(97, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022543), 5));
        arrayList.add(new ExerciseItem(4, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(6, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(99, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(144, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(8, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(7, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022544), 6));
        // Second argument 2 with two values of 8, the fewest nonzero values of any row in the
        // plan.
        arrayList.add(new ExerciseItem(3, 2, 8, 8, 0, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(166, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(1, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(105, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(91, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan27() {
        ArrayList arrayList = new ArrayList();
        // Four headers numbered 1, 2, 4 and 5, although their string ids 2132022545 to 2132022548
        // are consecutive; the header number is written here directly and is not derived from
        // position.
        arrayList.add(new CategoryHeader(context.getString(2132022545), 1));
        arrayList.add(new ExerciseItem(28, 4, 12, 12, 12, 12, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(32, 4, 12, 12, 12, 12, 0, 0, 2132020655, 1));
        // The rows with eighth argument 1 are this 281, the 281 in section three and the 92 at the
        // end, and all three carry values of 60.
        arrayList.add(new ExerciseItem(281, 4, 60, 60, 60, 60, 0, 1, 2132020655, -1));
        arrayList.add(new ExerciseItem(30, 4, 12, 12, 12, 12, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(150, 3, 20, 20, 20, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(186, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(213, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022546), 2));
        // Section two and the last section share their first six rows, 43, 42, 13, 166, 3 and 49,
        // with identical arguments; only the final row differs, 50 here and 92 there.
        arrayList.add(new ExerciseItem(43, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(42, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(13, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(3, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(49, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022547), 4));
        arrayList.add(new ExerciseItem(32, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(150, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(83, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(28, 4, 12, 12, 12, 12, 0, 0, 2132020533, -1));
        // A three-row run with 2132020671, ending 1, 1 and -1, where the rest of the plan uses
        // two-row pairs with 2132020655.
        arrayList.add(new ExerciseItem(186, 3, 12, 12, 12, 0, 0, 0, 2132020671, 1));
        arrayList.add(new ExerciseItem(281, 3, 60, 60, 60, 0, 0, 1, 2132020671, 1));
        arrayList.add(new ExerciseItem(63, 3, 20, 20, 20, 0, 0, 0, 2132020671, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022548), 5));
        arrayList.add(new ExerciseItem(43, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(42, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(13, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(3, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(49, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(92, 4, 60, 60, 60, 60, 0, 1, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan28() {
        ArrayList arrayList = new ArrayList();
        // Headers numbered 1, 2, 3 and 5, with string ids 2132022551 to 2132022554.
        arrayList.add(new CategoryHeader(context.getString(2132022551), 1));
        arrayList.add(new ExerciseItem(4, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(6, 3, 10, 10, 10, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(99, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(144, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(132, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(139, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022552), 2));
        // 83 appears twice in section two: here with second argument 4 and values of 12, opening a
        // 2132020655 pair, and further down with 3 and values of 10, standing alone.
        arrayList.add(new ExerciseItem(83, 4, 12, 12, 12, 12, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(60, 4, 15, 15, 15, 15, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(186, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(83, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(28, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 10, 10, 10, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(150, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 15, 15, 15, 0, 0, 0, 2132020533, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022553), 3));
        arrayList.add(new ExerciseItem(4, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(6, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(99, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(167, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(3, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022554), 5));
        arrayList.add(new ExerciseItem(48, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(49, 3, 10, 10, 10, 8, 0, 0, 2132020533, -1));
        // The last section holds three pairs: 152/206 and 40/17 on 2132020655, then 13/43, which
        // carries 2132020533 on both rows, so the value shared by a pair is not always 2132020655.
        arrayList.add(new ExerciseItem(152, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(206, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(40, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(17, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(173, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 3, 8, 8, 8, 0, 0, 0, 2132020533, 1));
        arrayList.add(new ExerciseItem(43, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        return arrayList;
    }

    public ArrayList buildPlan29() {
        ArrayList arrayList = new ArrayList();
        // Three sections with headers 1, 3 and 5. Sections one and three begin with the same six
        // rows, 47, 60, 33, 59, 30 and 28, each with 4 and values of 12, and differ only in their
        // last two rows.
        arrayList.add(new CategoryHeader(context.getString(2132022557), 1));
        arrayList.add(new ExerciseItem(47, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(59, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(28, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(213, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022558), 3));
        arrayList.add(new ExerciseItem(169, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(173, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        // The plan's only pair: 3 ending in 1 and 166 ending in -1, both with 2132020655; every
        // other row here ends -1, -1.
        arrayList.add(new ExerciseItem(3, 4, 12, 12, 12, 12, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(166, 4, 12, 12, 12, 12, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(49, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022559), 5));
        arrayList.add(new ExerciseItem(47, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(59, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(28, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(132, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan30() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CategoryHeader(context.getString(2132022569), 1));
        // Five sections with headers 1 to 5 and string ids 2132022569 to 2132022573; section one
        // has thirteen rows.
        arrayList.add(new ExerciseItem(13, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(80, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(42, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(79, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(12, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(68, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(24, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 3, 15, 15, 15, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(70, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(250, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(290, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        // 92 with eighth argument 1 and values of 60 is the only row in section one with a nonzero
        // eighth argument.
        arrayList.add(new ExerciseItem(92, 3, 60, 60, 60, 0, 0, 1, 2132020533, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022570), 2));
        arrayList.add(new ExerciseItem(28, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(150, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(32, 3, 12, 12, 12, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(61, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(186, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        // Section two ends with its only pair, 64 and 62 on 2132020655.
        arrayList.add(new ExerciseItem(64, 3, 20, 20, 20, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(62, 3, 20, 20, 20, 0, 0, 0, 2132020655, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022571), 3));
        arrayList.add(new ExerciseItem(74, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(3, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(164, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(65, 3, 10, 10, 10, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(38, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(39, 3, 12, 12, 12, 0, 0, 0, 2132020533, 1));
        arrayList.add(new ExerciseItem(91, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        // 297 and 247, and 90 after them, are the first rows in this plan with eighth argument 4.
        arrayList.add(new ExerciseItem(297, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(247, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(90, 3, 6, 6, 6, 6, 0, 4, 2132020533, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022572), 4));
        arrayList.add(new ExerciseItem(103, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 12, 12, 12, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(98, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(206, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(109, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        // Section four closes with a 63/212 pair on 2132020655.
        arrayList.add(new ExerciseItem(63, 3, 20, 20, 20, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(212, 3, 20, 20, 20, 0, 0, 0, 2132020655, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022573), 5));
        arrayList.add(new ExerciseItem(4, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(6, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(8, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(10, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(154, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(180, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(310, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(249, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // 25 is the last section's row with eighth argument 1 and values of 60; the only pair in
        // this section is 6/8.
        arrayList.add(new ExerciseItem(25, 3, 60, 60, 60, 0, 0, 1, 2132020533, -1));
        arrayList.add(new ExerciseItem(90, 3, 15, 15, 15, 0, 0, 0, 2132020533, -1));
        return arrayList;
    }

    public ArrayList buildPlan31() {
        ArrayList arrayList = new ArrayList();
        // Headers 1, 2, 4 and 5. Section one opens with two 2132020655 pairs, 4/9 and 5/144, and
        // later has a 48/148 pair that uses 2132020575 instead.
        arrayList.add(new CategoryHeader(context.getString(2132022575), 1));
        arrayList.add(new ExerciseItem(4, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(9, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(5, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(144, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(198, 3, 12, 12, 12, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(100, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 4, 8, 8, 8, 8, 0, 0, 2132020575, 1));
        arrayList.add(new ExerciseItem(148, 4, 8, 8, 8, 8, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(206, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(98, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(207, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(289, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(53, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022576), 2));
        arrayList.add(new ExerciseItem(80, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(172, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        // Values 12, 10 and 8 step down across the three slots instead of repeating. Elsewhere in
        // the file, rows that step down often carry 2132020665 as ninth argument, but this one
        // ends -1, -1.
        arrayList.add(new ExerciseItem(79, 3, 12, 10, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(86, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022577), 4));
        arrayList.add(new ExerciseItem(160, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(237, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(242, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // Section three's only pair, 147 and 166 on 2132020655.
        arrayList.add(new ExerciseItem(147, 3, 10, 10, 10, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(166, 3, 10, 10, 10, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(206, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(51, 3, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(50, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(38, 3, 20, 20, 20, 20, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(230, 3, 20, 20, 20, 20, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022578), 5));
        arrayList.add(new ExerciseItem(28, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(150, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(183, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        // The plan ends with a 63/214 pair on 2132020655, like the 63/212 pair that ends section
        // four of buildPlan30.
        arrayList.add(new ExerciseItem(63, 3, 20, 20, 20, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(214, 3, 20, 20, 20, 0, 0, 0, 2132020655, -1));
        return arrayList;
    }

    public ArrayList buildPlan32() {
        ArrayList arrayList = new ArrayList();
        // Two sections only, with headers 1 and 4. Every row passes -1 as ninth and tenth argument
        // except one 2132020533 in section two, so this plan has no pairs or runs.
        arrayList.add(new CategoryHeader(context.getString(2132022581), 1));
        arrayList.add(new ExerciseItem(4, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(148, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(173, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(160, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        // 70 is the only row in this plan with eighth argument 4.
        arrayList.add(new ExerciseItem(70, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022582), 4));
        arrayList.add(new ExerciseItem(5, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(144, 3, 0, 0, 0, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(48, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(109, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(169, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(172, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(38, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(36, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan34() {
        ArrayList arrayList = new ArrayList();
        // Five sections with headers 1 to 5 and string ids 2132022593 to 2132022597.
        arrayList.add(new CategoryHeader(context.getString(2132022593), 1));
        arrayList.add(new ExerciseItem(13, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(173, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(88, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(172, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(68, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(181, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // 81 uses values of 2 with eighth argument 4, the smallest values in the plan.
        arrayList.add(new ExerciseItem(81, 3, 2, 2, 2, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022594), 2));
        arrayList.add(new ExerciseItem(7, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(196, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(4, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(12, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(74, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(298, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(147, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // The plan's only pair, 22 and 39 on 2132020655; the rows with 2132020575 or 2132020533
        // all end in -1.
        arrayList.add(new ExerciseItem(22, 3, 15, 15, 15, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(39, 3, 15, 15, 15, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(291, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(26, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022595), 3));
        arrayList.add(new ExerciseItem(111, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(207, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(242, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(50, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(53, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022596), 4));
        arrayList.add(new ExerciseItem(13, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(45, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(172, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(12, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(169, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(86, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(253, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022597), 5));
        // All nine rows of the last section end -1, -1.
        arrayList.add(new ExerciseItem(32, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(83, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(28, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(150, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(186, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(59, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(213, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan35() {
        ArrayList arrayList = new ArrayList();
        // Six sections with headers 1 to 6. Section one is mostly 2132020655 pairs, 6/9, 5/144 and
        // 7/145, and then 11 ending in 1 is followed by 144 ending in -1 but carrying 2132020533.
        arrayList.add(new CategoryHeader(context.getString(2132022599), 1));
        arrayList.add(new ExerciseItem(4, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(6, 4, 10, 10, 10, 10, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(9, 4, 10, 10, 10, 10, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(5, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(144, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(7, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(145, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(11, 4, 12, 12, 12, 12, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(144, 4, 12, 12, 12, 12, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(290, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(105, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022600), 2));
        arrayList.add(new ExerciseItem(28, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(150, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        // Values 12, 10 and 8 stepping down, with 2132020665 as ninth argument and -1 last.
        arrayList.add(new ExerciseItem(60, 3, 12, 10, 8, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(61, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022601), 3));
        arrayList.add(new ExerciseItem(111, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(231, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(206, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(98, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(109, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(38, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        // A 22/39 pair on 2132020655, with the same first arguments and pattern as the pair in
        // section two of buildPlan34 but values of 20 instead of 15.
        arrayList.add(new ExerciseItem(22, 3, 20, 20, 20, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(39, 3, 20, 20, 20, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(53, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022602), 4));
        arrayList.add(new ExerciseItem(72, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(166, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(167, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(74, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(249, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(90, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(91, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022603), 5));
        arrayList.add(new ExerciseItem(154, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(4, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(177, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(11, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(144, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        // A three-row run on 2132020671 ending 1, 1 and -1, like the runs in buildPlan27 and id
        // 56.
        arrayList.add(new ExerciseItem(12, 3, 8, 8, 8, 0, 0, 0, 2132020671, 1));
        arrayList.add(new ExerciseItem(100, 4, 8, 8, 8, 0, 0, 0, 2132020671, 1));
        arrayList.add(new ExerciseItem(9, 4, 8, 8, 8, 0, 0, 0, 2132020671, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022604), 6));
        arrayList.add(new ExerciseItem(13, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(173, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(79, 3, 10, 10, 10, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(68, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(45, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(223, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(42, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan36() {
        ArrayList arrayList = new ArrayList();
        // Three sections with headers 1, 3 and 5. Each ends with a row that has second argument 1,
        // a single value and eighth argument 2: 77 with 20 in sections one and three, and 78 with
        // 30 in section two.
        arrayList.add(new CategoryHeader(context.getString(2132022605), 1));
        arrayList.add(new ExerciseItem(32, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(83, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(36, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // The plan's only ninth argument other than -1 is the 2132020533 on this 92, which also
        // has eighth argument 1 and values of 60.
        arrayList.add(new ExerciseItem(92, 3, 60, 60, 60, 0, 0, 1, 2132020533, -1));
        arrayList.add(new ExerciseItem(77, 1, 20, 0, 0, 0, 0, 2, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022606), 3));
        arrayList.add(new ExerciseItem(11, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(78, 1, 30, 0, 0, 0, 0, 2, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022607), 5));
        arrayList.add(new ExerciseItem(150, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(186, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(29, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(59, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(77, 1, 20, 0, 0, 0, 0, 2, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan37() {
        ArrayList arrayList = new ArrayList();
        // Two sections with headers 1 and 4, and every row ends -1, -1; section one's last row,
        // 92, has eighth argument 1 with values of 60.
        arrayList.add(new CategoryHeader(context.getString(2132022611), 1));
        arrayList.add(new ExerciseItem(100, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(144, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(109, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(169, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(172, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(70, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(26, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(92, 3, 60, 60, 60, 0, 0, 1, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022612), 4));
        arrayList.add(new ExerciseItem(6, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(53, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(184, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(95, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // The last three rows, 20, 18 and 19, are the plan's only rows with eighth argument 4.
        arrayList.add(new ExerciseItem(20, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(18, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(19, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan38() {
        ArrayList arrayList = new ArrayList();
        // Headers 1, 3 and 5. Every row ends in -1, and only 144 in section three carries a ninth
        // argument other than -1, namely 2132020533.
        arrayList.add(new CategoryHeader(context.getString(2132022617), 1));
        arrayList.add(new ExerciseItem(4, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(154, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(157, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022618), 3));
        arrayList.add(new ExerciseItem(48, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(148, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(19, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022619), 5));
        arrayList.add(new ExerciseItem(6, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(144, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(30, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(83, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(36, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan39() {
        ArrayList arrayList = new ArrayList();
        // Five sections with headers 1 to 5; the eight rows of section one all use eighth argument
        // 0 and end -1, -1.
        arrayList.add(new CategoryHeader(context.getString(2132022623), 1));
        arrayList.add(new ExerciseItem(183, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(279, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(158, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(58, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(262, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(260, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022624), 2));
        arrayList.add(new ExerciseItem(4, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        // Section two opens with 4 standing alone, followed by pairs 5/9 and 11/144 on 2132020655;
        // 177 then follows with 2132020533 and -1.
        arrayList.add(new ExerciseItem(5, 3, 15, 15, 15, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(9, 3, 15, 15, 15, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(11, 3, 15, 15, 15, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(144, 3, 15, 15, 15, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(177, 3, 15, 15, 15, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(46, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(42, 3, 12, 12, 12, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(12, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(45, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022625), 3));
        arrayList.add(new ExerciseItem(28, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(186, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(150, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(59, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(57, 3, 12, 12, 12, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(1, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(3, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022626), 4));
        arrayList.add(new ExerciseItem(48, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(148, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(243, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(49, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        // Section four holds three pairs, 48/148, 13/173 and 172/17, all on 2132020655.
        arrayList.add(new ExerciseItem(13, 3, 8, 8, 8, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(173, 3, 8, 8, 8, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(172, 3, 12, 12, 12, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(17, 3, 12, 12, 12, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(68, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022627), 5));
        arrayList.add(new ExerciseItem(183, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(95, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(59, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 3, 8, 8, 8, 0, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(150, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(28, 3, 8, 8, 8, 0, 0, 0, 2132020533, -1));
        return arrayList;
    }

    public CatalogProvider(Context context, int type) {
        this.type = type;
        // Stores the Context exactly as passed, with no getApplicationContext call, so a
        // short-lived Context passed here stays referenced as long as this object lives; a null
        // stays null.
        this.context = context;
    }

    public CatalogProvider(Context context) {
        // Type 5 is not matched in b, c, d or q0, so this instance takes their default branches:
        // InputStream resources and the registry-based loader.
        this.type = 5;
        // Keeps the application Context rather than the one passed in, so holding this object does
        // not keep a shorter-lived Context alive; a null argument throws NullPointerException
        // here.
        this.context = context.getApplicationContext();
    }

    public ArrayList buildPlan40() {
        ArrayList arrayList = new ArrayList();
        // Six sections with headers 1 to 6 and string ids 2132022633 to 2132022638.
        arrayList.add(new CategoryHeader(context.getString(2132022633), 1));
        arrayList.add(new ExerciseItem(182, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 8, 8, 8, 8, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(95, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 20, 20, 20, 20, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(31, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(183, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        // 281 with values of 3 and eighth argument 2, unlike its rows with eighth argument 1 and
        // values of 45 or 60 in buildPlan27 and id 55.
        arrayList.add(new ExerciseItem(281, 3, 3, 3, 3, 0, 0, 2, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022634), 2));
        arrayList.add(new ExerciseItem(49, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(109, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(100, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(154, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022635), 3));
        arrayList.add(new ExerciseItem(186, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 4, 8, 8, 8, 8, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(83, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(146, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022636), 4));
        arrayList.add(new ExerciseItem(1, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(74, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(72, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(38, 4, 20, 20, 20, 20, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(39, 4, 15, 15, 15, 15, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(22, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022637), 5));
        // Section five is almost all 2132020655 pairs, 28/32, 30/29, 186/47, 61/146 and 33/36,
        // with 96 and 59 standing alone before the last pair.
        arrayList.add(new ExerciseItem(28, 3, 10, 10, 10, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(32, 3, 10, 10, 10, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(30, 3, 10, 10, 10, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(29, 3, 10, 10, 10, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(186, 3, 10, 10, 10, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(47, 3, 10, 10, 10, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(61, 3, 10, 10, 10, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(146, 3, 10, 10, 10, 0, 0, 0, 2132020655, -1));
        arrayList.add(new ExerciseItem(96, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(59, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 3, 15, 15, 15, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(36, 3, 15, 15, 15, 0, 0, 0, 2132020655, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022638), 6));
        arrayList.add(new ExerciseItem(98, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(7, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(198, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(144, 3, 10, 10, 10, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(12, 3, 10, 10, 10, 0, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(45, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan41() {
        ArrayList arrayList = new ArrayList();
        // Four sections with headers 1, 2, 4 and 5, each made of exactly five pairs. Each pair is
        // a nine-argument row ending -1, 1 followed by a ten-argument row with eighth argument 1,
        // ninth 2132020561 and last -1. That ninth value appears only in this plan and
        // buildPlan42.
        arrayList.add(new CategoryHeader(context.getString(2132022639), 1));
        arrayList.add(new ExerciseItem(48, 3, 8, 8, 8, 0, 0, -1, 1));
        // The second row of each pair in this plan carries the larger values, 30 to 60, while the
        // first rows carry 8 to 15.
        arrayList.add(new ExerciseItem(256, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(98, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(195, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(50, 4, 8, 8, 8, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(258, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(0, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(157, 3, 40, 40, 40, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(38, 4, 12, 12, 12, 12, 0, -1, 1));
        arrayList.add(new ExerciseItem(92, 3, 60, 60, 60, 0, 0, 1, 2132020561, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022640), 2));
        arrayList.add(new ExerciseItem(3, 4, 8, 8, 8, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(77, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(7, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(273, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(154, 4, 8, 8, 8, 8, 0, -1, 1));
        // Both rows of this pair use second argument 4, so 280 has four values of 30 before its
        // zero.
        arrayList.add(new ExerciseItem(280, 4, 30, 30, 30, 30, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(72, 3, 8, 8, 8, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(19, 3, 45, 45, 45, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(3, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(93, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022641), 4));
        arrayList.add(new ExerciseItem(30, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(144, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(32, 3, 8, 8, 8, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(157, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(28, 4, 8, 8, 8, 8, 0, -1, 1));
        arrayList.add(new ExerciseItem(108, 4, 30, 30, 30, 30, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(61, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(25, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(62, 3, 15, 15, 15, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(76, 3, 60, 60, 60, 0, 0, 1, 2132020561, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022642), 5));
        arrayList.add(new ExerciseItem(13, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(195, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(172, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(20, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(42, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(93, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(12, 3, 10, 10, 10, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(282, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(17, 3, 15, 15, 15, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(77, 3, 60, 60, 60, 0, 0, 1, 2132020561, -1));
        return arrayList;
    }

    public ArrayList buildPlan42() {
        ArrayList arrayList = new ArrayList();
        // Same structure as buildPlan41: five sections with headers 1 to 5, each of exactly five
        // pairs, a nine-argument row ending -1, 1 and then a ten-argument row on 2132020561 ending
        // -1.
        arrayList.add(new CategoryHeader(context.getString(2132022645), 1));
        arrayList.add(new ExerciseItem(103, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(29, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(95, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(150, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(98, 4, 10, 10, 10, 10, 0, -1, 1));
        arrayList.add(new ExerciseItem(186, 4, 30, 30, 30, 30, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(109, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(34, 3, 40, 40, 40, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(206, 4, 12, 12, 12, 12, 0, -1, 1));
        arrayList.add(new ExerciseItem(59, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022646), 2));
        arrayList.add(new ExerciseItem(4, 4, 12, 12, 12, 12, 0, -1, 1));
        arrayList.add(new ExerciseItem(290, 4, 30, 30, 30, 30, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(5, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(250, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(154, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(12, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(9, 3, 8, 8, 8, 0, 0, -1, 1));
        // 310 carries 45 where the other second rows in this section carry 30.
        arrayList.add(new ExerciseItem(310, 3, 45, 45, 45, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(11, 4, 12, 12, 12, 12, 0, -1, 1));
        arrayList.add(new ExerciseItem(90, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022647), 3));
        arrayList.add(new ExerciseItem(28, 4, 10, 10, 10, 10, 0, -1, 1));
        arrayList.add(new ExerciseItem(173, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(150, 3, 8, 8, 8, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(169, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(183, 4, 10, 10, 10, 10, 0, -1, 1));
        arrayList.add(new ExerciseItem(172, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(29, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(304, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(269, 3, 15, 15, 15, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(17, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022648), 4));
        arrayList.add(new ExerciseItem(74, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(86, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(1, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(45, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(72, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(12, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(166, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(44, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(3, 3, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(224, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022649), 5));
        arrayList.add(new ExerciseItem(64, 3, 15, 15, 15, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(48, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(63, 3, 15, 15, 15, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(100, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        // 62, with values of 20, has the largest values among the first rows of the pairs in this
        // plan.
        arrayList.add(new ExerciseItem(62, 3, 20, 20, 20, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(32, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(53, 3, 15, 15, 15, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(38, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        arrayList.add(new ExerciseItem(47, 4, 12, 12, 12, 0, 0, -1, 1));
        arrayList.add(new ExerciseItem(42, 3, 30, 30, 30, 0, 0, 1, 2132020561, -1));
        return arrayList;
    }

    public ArrayList buildPlan43() {
        ArrayList arrayList = new ArrayList();
        // Five sections with headers 1 to 5. Sections two and four are the same ten-row block of
        // 313 and 312 used by id 33, and each copy is written out separately, so editing one
        // leaves the others unchanged.
        arrayList.add(new CategoryHeader(context.getString(2132022651), 1));
        // 48 with second argument 5 and values 10, 10, 8, 8, 6 stepping down, with 2132020665; the
        // final section opens with the identical row and then repeats 50 and 98 as well.
        arrayList.add(new ExerciseItem(48, 5, 10, 10, 8, 8, 6, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(50, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(98, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(172, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(26, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(249, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022652), 2));
        arrayList.add(new ExerciseItem(313, 1, 5, 0, 0, 0, 2, 2132018023, -1));
        arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
        arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
        arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
        arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
        arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(313, 1, 5, 0, 0, 0, 2, 2132018564, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022653), 3));
        // Section three opens the same way with 4 over four values, 10, 10, 8, 8, and 2132020665.
        arrayList.add(new ExerciseItem(4, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(7, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(160, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(53, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022654), 4));
        arrayList.add(new ExerciseItem(313, 1, 5, 0, 0, 0, 2, 2132018023, -1));
        arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
        arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
        arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
        arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(312, 1, 5, 0, 0, 0, 2, -1, 1));
        arrayList.add(new ExerciseItem(313, 1, 2, 0, 0, 0, 2, -1, -1));
        arrayList.add(new ExerciseItem(313, 1, 5, 0, 0, 0, 2, 2132018564, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022655), 5));
        arrayList.add(new ExerciseItem(48, 5, 10, 10, 8, 8, 6, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(50, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(98, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(28, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(60, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan44() {
        ArrayList arrayList = new ArrayList();
        // Five sections. Sections one and four open with the same four rows, 4, 7, 11 and 9, and
        // then diverge.
        arrayList.add(new CategoryHeader(context.getString(2132022657), 1));
        arrayList.add(new ExerciseItem(4, 5, 10, 10, 8, 8, 6, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(7, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(72, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(53, 4, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022658), 2));
        arrayList.add(new ExerciseItem(28, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(150, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        // 30 steps 12, 10, 10, 8 with 2132020665, and the identical row reappears in section five.
        arrayList.add(new ExerciseItem(30, 4, 12, 10, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(96, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 10, 8, 8, 6, 0, 0, 2132020665, -1));
        // 63, 247 and 91 close section two with eighth argument 4.
        arrayList.add(new ExerciseItem(63, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(247, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(91, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022659), 3));
        arrayList.add(new ExerciseItem(48, 4, 10, 10, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(50, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(204, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(228, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(38, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        // 92 with eighth argument 1 and values of 40.
        arrayList.add(new ExerciseItem(92, 3, 40, 40, 40, 0, 0, 1, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022660), 4));
        arrayList.add(new ExerciseItem(4, 5, 10, 10, 8, 8, 6, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(7, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(11, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022661), 5));
        arrayList.add(new ExerciseItem(28, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(183, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 12, 10, 10, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(61, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(60, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(212, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(310, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(249, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan45() {
        ArrayList arrayList = new ArrayList();
        // Headers 1, 2, 4 and 5. Every row in the plan ends -1, -1, and eighth argument 1 appears
        // only on the final 92 with values of 40.
        arrayList.add(new CategoryHeader(context.getString(2132022663), 1));
        arrayList.add(new ExerciseItem(4, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(67, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(100, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(26, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(290, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(91, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(247, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022664), 2));
        arrayList.add(new ExerciseItem(152, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(98, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(206, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(204, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(38, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(289, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(53, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022665), 4));
        arrayList.add(new ExerciseItem(28, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(183, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(62, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(249, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(310, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(265, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022666), 5));
        arrayList.add(new ExerciseItem(46, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(42, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(44, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(172, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(181, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(92, 3, 40, 40, 40, 0, 0, 1, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan46() {
        ArrayList arrayList = new ArrayList();
        // Four sections with headers 1 to 4. Sections one and three share their first six rows,
        // 45, 88, 86, 13, 68 and 16, and differ only in their last two.
        arrayList.add(new CategoryHeader(context.getString(2132022669), 1));
        arrayList.add(new ExerciseItem(45, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(88, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(86, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(26, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(18, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022670), 2));
        arrayList.add(new ExerciseItem(6, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(5, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(144, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        // 95 steps 12, 10, 8 with 2132020665, and the same row appears again in section four.
        arrayList.add(new ExerciseItem(95, 3, 12, 10, 8, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(150, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 3, 12, 10, 8, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(63, 3, 15, 15, 15, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022671), 3));
        arrayList.add(new ExerciseItem(45, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(88, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(86, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(267, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(308, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022672), 4));
        arrayList.add(new ExerciseItem(48, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(306, 4, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(49, 4, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(95, 3, 12, 10, 8, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(150, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(83, 3, 12, 10, 8, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(53, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan47() {
        ArrayList arrayList = new ArrayList();
        // Five sections. Sections one and four share their first three rows, 28, 47 and 150.
        arrayList.add(new CategoryHeader(context.getString(2132022675), 1));
        // Second argument 5 with five values of 8. Sections two, four and five open the same way,
        // with 4, 28 and 48.
        arrayList.add(new ExerciseItem(28, 5, 8, 8, 8, 8, 8, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(150, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 4, 10, 8, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(32, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(61, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022676), 2));
        arrayList.add(new ExerciseItem(4, 5, 8, 8, 8, 8, 8, 0, -1, -1));
        arrayList.add(new ExerciseItem(154, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(8, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(72, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(249, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022677), 3));
        // Section three opens with 12 on 2132020533, and no row in this section has second
        // argument 5.
        arrayList.add(new ExerciseItem(12, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(224, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(44, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(13, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(172, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(181, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022678), 4));
        arrayList.add(new ExerciseItem(28, 5, 8, 8, 8, 8, 8, 0, -1, -1));
        arrayList.add(new ExerciseItem(47, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(150, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(96, 4, 10, 8, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(32, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(64, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022679), 5));
        arrayList.add(new ExerciseItem(48, 5, 8, 8, 8, 8, 8, 0, -1, -1));
        arrayList.add(new ExerciseItem(206, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(98, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(0, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(38, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(19, 4, 12, 12, 12, 12, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(91, 4, 12, 12, 12, 12, 0, 4, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan48() {
        ArrayList arrayList = new ArrayList();
        // Five sections with headers 1 to 5. 144 and 117 carry 2132020533, and 186 and 182 in
        // section three carry 2132020665.
        arrayList.add(new CategoryHeader(context.getString(2132022681), 1));
        arrayList.add(new ExerciseItem(6, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(154, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(9, 4, 10, 10, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(67, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(144, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        arrayList.add(new ExerciseItem(92, 3, 45, 45, 45, 0, 0, 1, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022682), 2));
        arrayList.add(new ExerciseItem(117, 4, 8, 8, 8, 8, 0, 0, 2132020533, -1));
        // 49 and 98 use second argument 5 with five equal values.
        arrayList.add(new ExerciseItem(49, 5, 10, 10, 10, 10, 10, 0, -1, -1));
        arrayList.add(new ExerciseItem(98, 5, 8, 8, 8, 8, 8, 0, -1, -1));
        arrayList.add(new ExerciseItem(109, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(157, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(18, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022683), 3));
        arrayList.add(new ExerciseItem(28, 5, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(186, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(182, 4, 10, 10, 8, 8, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(150, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(252, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(213, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022684), 4));
        arrayList.add(new ExerciseItem(74, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(3, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(0, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(38, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        // 268 is the plan's only row with eighth argument 4.
        arrayList.add(new ExerciseItem(268, 4, 12, 12, 12, 12, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022685), 5));
        arrayList.add(new ExerciseItem(42, 4, 10, 10, 10, 10, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(44, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(17, 4, 8, 8, 8, 8, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan49() {
        ArrayList arrayList = new ArrayList();
        // Three sections with headers 1 to 3 and string ids 2132022687 to 2132022689.
        arrayList.add(new CategoryHeader(context.getString(2132022687), 1));
        arrayList.add(new ExerciseItem(6, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(7, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        // 99 steps 12, 10, 8, 6 over four values with 2132020665; 48 and 16 in section two step
        // the same way.
        arrayList.add(new ExerciseItem(99, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(9, 3, 8, 8, 8, 8, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(45, 4, 12, 12, 12, 12, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(46, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(43, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        // 26 uses eighth argument 4, while 18 right after it uses 0 with the same values of 20.
        arrayList.add(new ExerciseItem(26, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(18, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022688), 2));
        arrayList.add(new ExerciseItem(51, 4, 8, 8, 8, 8, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(206, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(40, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(14, 3, 12, 12, 12, 8, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(68, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(249, 3, 20, 20, 20, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(92, 3, 40, 40, 40, 0, 0, 1, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022689), 3));
        arrayList.add(new ExerciseItem(47, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(28, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(60, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(150, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(36, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(34, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(1, 3, 8, 8, 8, 8, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(0, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan50() {
        ArrayList arrayList = new ArrayList();
        // Headers 1, 2, 4 and 5. Sections one and two each end with one 2132020655 pair, 63/114
        // and 166/3.
        arrayList.add(new CategoryHeader(context.getString(2132022696), 1));
        arrayList.add(new ExerciseItem(28, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(30, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(32, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(60, 3, 8, 8, 8, 8, 0, 0, 2132020575, -1));
        arrayList.add(new ExerciseItem(61, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(146, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(36, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(63, 3, 10, 10, 10, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(114, 3, 10, 10, 10, 0, 0, 0, 2132020655, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022697), 2));
        arrayList.add(new ExerciseItem(6, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        // 99 steps 10, 8, 6 over three values with 2132020665.
        arrayList.add(new ExerciseItem(99, 3, 10, 8, 6, 0, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(49, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(48, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(16, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(166, 3, 10, 10, 10, 0, 0, 0, 2132020655, 1));
        arrayList.add(new ExerciseItem(3, 3, 10, 10, 10, 0, 0, 0, 2132020655, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022698), 4));
        arrayList.add(new ExerciseItem(186, 3, 10, 10, 10, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(59, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(45, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(33, 4, 12, 10, 8, 6, 0, 0, 2132020665, -1));
        arrayList.add(new ExerciseItem(58, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(57, 3, 12, 12, 12, 0, 0, 0, -1, -1));
        arrayList.add(new ExerciseItem(34, 3, 8, 8, 8, 0, 0, 0, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022699), 5));
        // In the last section every row has eighth argument 4 and values of 20, except 92, which
        // has eighth argument 1 and values of 40.
        arrayList.add(new ExerciseItem(26, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(249, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(139, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(19, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(92, 3, 40, 40, 40, 8, 0, 1, -1, -1));
        arrayList.add(new ExerciseItem(55, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(53, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan51() {
        ArrayList arrayList = new ArrayList();
        // Headers 1, 2, 4 and 5. Section three repeats section one and section four repeats
        // section two, so a change to one copy must be made in both. Between them, the first two
        // sections use each first argument from 314 to 327 exactly once.
        arrayList.add(new CategoryHeader(context.getString(2132022702), 1));
        // Every row in the plan has eighth argument 4. The only pair is 327/319 on 2132020655,
        // repeated in section three.
        arrayList.add(new ExerciseItem(327, 3, 10, 10, 10, 0, 0, 4, 2132020655, 1));
        arrayList.add(new ExerciseItem(319, 3, 10, 10, 10, 0, 0, 4, 2132020655, -1));
        arrayList.add(new ExerciseItem(322, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(316, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(315, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(321, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(320, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022703), 2));
        arrayList.add(new ExerciseItem(314, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(317, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(323, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(324, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        // 326 at 15, and 325 and 318 at 20, break the run of 10s; the same three rows close
        // section four.
        arrayList.add(new ExerciseItem(326, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(325, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(318, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022704), 4));
        arrayList.add(new ExerciseItem(327, 3, 10, 10, 10, 0, 0, 4, 2132020655, 1));
        arrayList.add(new ExerciseItem(319, 3, 10, 10, 10, 0, 0, 4, 2132020655, -1));
        arrayList.add(new ExerciseItem(322, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(316, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(315, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(321, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(320, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022705), 5));
        arrayList.add(new ExerciseItem(314, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(317, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(323, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(324, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(326, 3, 15, 15, 15, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(325, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(318, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        return arrayList;
    }

    public ArrayList buildPlan52() {
        ArrayList arrayList = new ArrayList();
        // Same layout as buildPlan51: headers 1, 2, 4 and 5, section three repeating section one
        // and section four repeating section two, with every row having eighth argument 4 and
        // ending -1, -1.
        arrayList.add(new CategoryHeader(context.getString(2132022708), 1));
        arrayList.add(new ExerciseItem(275, 3, 8, 8, 8, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(351, 3, 8, 8, 8, 0, 0, 4, -1, -1));
        // 86 is the only row here with second argument 4, followed by four values of 8, in both
        // copies of its section.
        arrayList.add(new ExerciseItem(86, 4, 8, 8, 8, 8, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(329, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(157, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022709), 2));
        arrayList.add(new ExerciseItem(334, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(339, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(340, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(59, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(35, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(189, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        // 213 with values of 20 closes sections two and four; every other row in those sections
        // uses 10.
        arrayList.add(new ExerciseItem(213, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022710), 4));
        arrayList.add(new ExerciseItem(275, 3, 8, 8, 8, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(351, 3, 8, 8, 8, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(86, 4, 8, 8, 8, 8, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(329, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(157, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(20, 3, 12, 12, 12, 0, 0, 4, -1, -1));
        arrayList.add(new CategoryHeader(context.getString(2132022711), 5));
        arrayList.add(new ExerciseItem(334, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(339, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(340, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(59, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(35, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(189, 3, 10, 10, 10, 0, 0, 4, -1, -1));
        arrayList.add(new ExerciseItem(213, 3, 20, 20, 20, 0, 0, 4, -1, -1));
        return arrayList;
    }
}
