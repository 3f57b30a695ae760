/*
 * Defers handing one task item to the manager's listener until a() runs.
 */
package app.tasks;

import com.umeng.analytics.e;

class k$1 extends e{
    final TaskManager manager;
    final TaskItem item;

    k$1(TaskManager manager, TaskItem item){
        super();
        this.manager=manager;
        this.item=item;
    }

    @Override
    public void a() {
        // The listener is looked up at call time.
        manager.listener.a(item);
    }
}
