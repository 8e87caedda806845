/*
 * An empty subclass of the support-library Fragment that adds no fields, methods or behaviour.
 */
package com.wf.cydx.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
