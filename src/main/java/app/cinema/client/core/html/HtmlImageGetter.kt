package app.cinema.client.core.html

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Image getter for the <img> tags of an HTML text: each image is loaded with Glide and drawn in
 * place, scaled to the width of the text view, which is then laid out again.
 */
class HtmlImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = ImageHolder()
        Glide.with(textView.context).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val width = if (textView.width > 0) textView.width else resource.intrinsicWidth
                val height = if (resource.intrinsicWidth > 0) {
                    width * resource.intrinsicHeight / resource.intrinsicWidth
                } else {
                    resource.intrinsicHeight
                }
                resource.setBounds(0, 0, width, height)
                holder.image = resource
                holder.setBounds(0, 0, width, height)
                // Setting the same text again makes the view measure the new image size.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                holder.image = null
            }
        })
        return holder
    }

    // Empty until the image arrives; then draws it.
    private class ImageHolder : BitmapDrawable() {
        var image: Drawable? = null

        override fun draw(canvas: Canvas) {
            image?.draw(canvas)
        }
    }
}
