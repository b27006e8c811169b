/*
 * Sample observer that can also draw itself through a Renderer.
 */
package o;

public interface PathDrawer extends SampleObserver {

    void draw(Renderer renderer);
}
