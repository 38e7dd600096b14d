// Stand-in for the account SDK's service: gives the current session.
package com.alibaba.sdk.android.openaccount;

import com.alibaba.sdk.android.openaccount.session.Session;

public interface OpenAccountService {

    Session getSession();
}
