// Stand-in for the stories SDK's story model (the SDK is not served): the presenter's analytics
// handler passes it on to the layer event sink, which reads its id.
package o

class Story(val id: String)
