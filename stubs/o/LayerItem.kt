// Stand-in for the stories SDK's layer item and its actions (the SDK is not served): the action a
// layer carries and the value the presenter's click handler reads from each kind.
package o

class LayerItem(val id: String, val action: LayerItemAction?)

abstract class LayerItemAction

class LayerItemUrl(val url: String?) : LayerItemAction()

class LayerItemShare(val id: String?) : LayerItemAction()

class LayerItemTap : LayerItemAction()

class LayerItemTarget(val target: String?) : LayerItemAction()

class LayerItemLink(val link: String?) : LayerItemAction()

class LayerItemNavigation(val destination: String?) : LayerItemAction()

/** An action whose layers are opened in the story: its content lists them by key. */
open class LayerItemLocal(val view: Content?) : LayerItemAction() {
    class Content(val items: Map<String, List<LayerItem>>?)
}

class LayerItemSource(view: Content?, val items: List<LayerItem>?) : LayerItemLocal(view)
