package app.http;

import com.zenreria.app.xiaofangproject.R;

import app.util.Logger;
import app.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The observer every API call subscribes with. Subclasses override onNext (calling super) and
 * may override onError; the base error handling logs the failure and shows the network-error
 * toast.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * An override replaces both the log and the toast unless it calls super.
     */
    @Override
    public void onError(Throwable e) {
        Logger.log("ApiObserver", String.valueOf(e));
        ToastUtil.show(R.string.no_net);
    }

    @Override
    public void onComplete() {
    }
}
