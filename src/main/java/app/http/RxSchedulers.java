package app.http;

import a7.e_2;
import a7.i_2;

public class RxSchedulers {
    /**
     * Subscribes on the k7 scheduler and hands off observing and unsubscribing to the c7
     * scheduler.
     */
    public static <T> i_2<T, T> ioToMainTransformer(){
        return new i_2<T, T>() {

            @Override
            public j8.a_2<T> a(e_2<T> observable) {
                return observable
                        .v(k7.a_2.b())
                        .z(c7.a_2.a())
                        .k(c7.a_2.a());
            }
        };
    }
}
