/*
 * Marker annotation, kept at runtime, that may be applied only to annotation classes.
 */
package annotations

@Target(
        AnnotationTarget.ANNOTATION_CLASS
)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnnotationClassOnly
