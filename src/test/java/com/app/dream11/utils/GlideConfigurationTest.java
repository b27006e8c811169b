package com.app.dream11.utils;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Glide finds the app's module by name when it starts, so image URLs load over OkHttp as the module registers. */
@RunWith(RobolectricTestRunner.class)
public class GlideConfigurationTest {

    @Before
    @After
    public void freshGlide() {
        // Glide is a process-wide singleton: each test starts it anew for its own application
        Glide.tearDown();
    }

    @Test
    public void glideAppliesTheAppModule() {
        List<ModelLoader<GlideUrl, ?>> loaders = Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                .getModelLoaders(new GlideUrl("https://images.example.com/team.png"));
        assertTrue(loaders.get(0).getClass().getName(), loaders.get(0) instanceof OkHttpUrlLoader);
    }
}
