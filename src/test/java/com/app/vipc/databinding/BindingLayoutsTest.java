/*
 * Finds every R.layout entry that the generated DataBinderMapper maps back to its own id from the
 * root tag, built as layout/, the layout name and _0. Each such layout is inflated into a
 * FrameLayout under an AppCompat theme. Reflection then checks that every view, nested binding and
 * ViewStubProxy field of the binding is set, and that each stub names a layout. The number of such
 * layouts is pinned at 108, so adding or dropping a binding layout changes it.
 */
package com.app.vipc.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;


import com.app.vipc.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Every layout DataBinderMapper knows by its root tag inflates through DataBindingUtil, every
     * view, include and stub of its binding is found.
     */
    @Test
    public void everyBindingLayoutMapsAllItsViews() throws Exception {
        // getLayoutId is reached by reflection and made accessible. A tag whose result differs
        // from the field's id, such as a non-binding layout, is skipped.
        Object mapper = Class.forName("android.databinding.DataBinderMapper").newInstance();
        Method getLayoutId = mapper.getClass().getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar));
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            if ((Integer) getLayoutId.invoke(mapper, "layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            count++;
            // Inflating into a parent also covers the two-root merge layout.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), true);
            assertMapped(layout.getName(), binding);
        }
        assertEquals(108, count);
    }

    private static void assertMapped(String name, ViewDataBinding binding) throws Exception {
        assertNotNull(name, binding);
        for (Field field : binding.getClass().getDeclaredFields()) {
            // Static fields, primitives and fields of any other type are skipped, so only
            // references into the view tree are checked.
            if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()
                    || !(View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())
                    || field.getType() == ViewStubProxy.class)) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(binding);
            assertNotNull(name + "." + field.getName(), value);
            if (value instanceof ViewStubProxy) {
                // Each stub names the layout it inflates (binding layouts, or a plain one set by the screen).
                assertNotEquals(name + "." + field.getName(), 0, ((ViewStubProxy) value).getViewStub().getLayoutResource());
            }
        }
    }
}
