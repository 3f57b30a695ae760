/*
 * Forwards a() to the listener's b(), reading the listener when called.
 */
package app.tasks;

import com.umeng.analytics.e;

class k$3 extends e {
    final TaskManager manager;

    k$3(TaskManager manager){
        super();
        this.manager=manager;
    }

    @Override
    public void a() {
        manager.listener.b();
    }
}
