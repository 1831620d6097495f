// Stand-in for com.flyco.tablayout (not served by any registry here): only what the app calls.
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and its two icons. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
