/*
 * Runtime-retained marker annotation whose only allowed target is another annotation class.
 */
package annotations

@Target(
        AnnotationTarget.ANNOTATION_CLASS
)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnnotationTypeOnly
