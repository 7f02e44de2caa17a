/*
 * Image moderation of a picked post image: success with the URI when the classifier finds it safe
 * to post, else an error naming why it was refused.
 */
package app.community

import android.net.Uri
import app.core.ErrorResult
import app.core.Result
import app.core.SuccessResult
import app.data.repo.NsfwClassifier

suspend fun Uri.classifyUri(classifier: NsfwClassifier): Result<Uri> =
    if (classifier.isSafe(this)) SuccessResult(this) else ErrorResult("This image can't be posted")
