package app.tasks;

import com.umeng.analytics.e;

class k$2  extends e{
    final hu a;

    k$2(hu manager){
        super();
        this.a=manager;
    }

    @Override
    public void a() {
        // Runs the no-argument a() on the captured hu's field a.
        a.a.a();
    }
}
