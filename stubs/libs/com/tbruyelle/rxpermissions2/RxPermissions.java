// Stand-in for RxPermissions (not served): runtime permission requests as an Observable, via a headless support Fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    /** Tag of the headless fragment in the activity's support FragmentManager. */
    public static final String FRAGMENT_TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once, at subscription or when the user answers: true only if every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) all &= isGranted(activity, p);
            return all ? Observable.just(true) : fragment().ask(permissions);
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    static boolean isGranted(android.content.Context ctx, String permission) {
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the system and reports each permission's answer from onRequestPermissionsResult. */
    public static class PermissionsFragment extends Fragment {
        private final Map<String, AsyncSubject<Boolean>> pending = new HashMap<>();
        private final Map<Integer, String[]> asked = new HashMap<>();
        private int nextCode = 42;

        Observable<Boolean> ask(String[] permissions) {
            List<Observable<Boolean>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String p : permissions) {
                if (isGranted(requireContext(), p)) continue;
                AsyncSubject<Boolean> s = pending.get(p);
                if (s == null) {
                    pending.put(p, s = AsyncSubject.create());
                    toAsk.add(p);
                }
                answers.add(s);
            }
            if (!toAsk.isEmpty()) {
                int code = nextCode;
                nextCode = (nextCode + 1) & 0xffff;
                String[] names = toAsk.toArray(new String[0]);
                asked.put(code, names);
                requestPermissions(names, code);
            }
            return Observable.merge(answers).all(granted -> granted).toObservable();
        }

        /**
         * Answers are matched by permission name, whatever the request code. Empty arrays mean that request was
         * cancelled (e.g. another one was still open), so its permissions count as denied.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            String[] names = asked.remove(requestCode);
            if (permissions.length == 0 && names != null) {
                for (String p : names) answer(p, false);
            }
            for (int i = 0; i < permissions.length; i++) {
                answer(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }

        private void answer(String permission, boolean granted) {
            AsyncSubject<Boolean> s = pending.remove(permission);
            if (s != null) {
                s.onNext(granted);
                s.onComplete();
            }
        }
    }
}
