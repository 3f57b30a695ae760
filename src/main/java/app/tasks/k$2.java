/*
 * Calling a() here triggers the no-argument a() on the manager's listener.
 */
package app.tasks;

import com.umeng.analytics.e;

class k$2  extends e{
    final TaskManager manager;

    k$2(TaskManager manager){
        super();
        this.manager=manager;
    }

    @Override
    public void a() {
        manager.listener.a();
    }
}
