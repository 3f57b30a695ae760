package app.tasks;

import com.umeng.analytics.e;

class k$3 extends e {
    final hu a;

    k$3(hu manager){
        super();
        this.a=manager;
    }

    @Override
    public void a() {
        // Same shape as k$2, but calls b() rather than a().
        a.a.b();
    }
}
