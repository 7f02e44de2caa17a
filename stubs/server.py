#!/usr/bin/env python3
"""Backend stand-in for the community app (stubs/server.py).

The app's real server can't be had, so this small HTTP server, bound to 127.0.0.1 only,
implements every endpoint the Retrofit interfaces in
src/main/java/com/valtanix/myrealme/data/api declare, with the paths, methods, multipart parts,
queries and JSON field names the app sends and reads. Its state lives in memory, seeded from
stubs/seed.json, and every answer is worked out from that state: accounts with PBKDF2-hashed
passwords, OTP codes (written to stderr as "OTP for <email>: 123456" in place of an SMS),
expiring access tokens with refresh tokens, posts, votes, points, lucky-draw wins and so on.
Errors come back as {"detail": "...", "message": "..."} with a 4xx status; a missing, unknown or
expired access token gives 401 so the app's TokenAuthenticator refreshes and retries.

Python 3 standard library only.  Usage:
    python3 stubs/server.py --port 0 [--token-ttl 900] [--seed stubs/seed.json]
With --port 0 a free port is picked; the first stdout line is always "LISTENING <port>".
Routes are matched after any base-URL prefix (the app uses .../api/mobile/), so both
/api/mobile/app/auth/login and /app/auth/login work. Images live under /media/<name>.
"""
import argparse
import hashlib
import hmac
import json
import math
import os
import random
import re
import secrets
import struct
import sys
import threading
import time
import zlib
from datetime import datetime, timezone
from email import policy
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

OTP_TTL = 600          # seconds an OTP code stays valid
OTP_TRIES = 5          # wrong guesses before a code is burnt
PBKDF2_ROUNDS = 60000


class ApiError(Exception):
    """An error answer: status code plus the message the app shows (detail and message)."""

    def __init__(self, status, message, extra=None):
        super().__init__(message)
        self.status, self.message, self.extra = status, message, extra

    def body(self):
        detail = dict(self.extra, message=self.message) if self.extra else self.message
        return {"detail": detail, "message": self.message}


def log(msg):
    print(msg, file=sys.stderr, flush=True)


def now():
    return datetime.now(timezone.utc)


def iso(dt=None):
    return (dt or now()).strftime("%Y-%m-%dT%H:%M:%SZ")


def new_id(prefix):
    return f"{prefix}_{secrets.token_hex(6)}"


def hash_password(password):
    salt = secrets.token_hex(8)
    digest = hashlib.pbkdf2_hmac("sha256", password.encode(), salt.encode(), PBKDF2_ROUNDS).hex()
    return f"pbkdf2_sha256${PBKDF2_ROUNDS}${salt}${digest}"


def check_password(password, stored):
    try:
        _, rounds, salt, digest = stored.split("$")
    except (AttributeError, ValueError):
        return False
    calc = hashlib.pbkdf2_hmac("sha256", password.encode(), salt.encode(), int(rounds)).hex()
    return hmac.compare_digest(calc, digest)


def field(body, *names, required=False, kind=str):
    """First non-null value among names (the app's field name first, then tolerated aliases)."""
    for name in names:
        value = body.get(name)
        if value is not None and not (kind is str and isinstance(value, str) and not value.strip()):
            if kind is int:
                if isinstance(value, bool) or not isinstance(value, (int, float, str)):
                    raise ApiError(422, f"{name} must be a number")
                try:
                    return int(value)
                except ValueError:
                    raise ApiError(422, f"{name} must be a number")
            if kind is str:
                return str(value).strip()
            return value
    if required:
        raise ApiError(422, f"{names[0]} is required")
    return None


def paging(query):
    try:
        skip = int(query.get("skip", "0"))
        limit = int(query.get("limit", "20"))
    except ValueError:
        raise ApiError(422, "skip and limit must be integers")
    if skip < 0 or limit < 1 or limit > 100:
        raise ApiError(422, "skip must be >= 0 and limit between 1 and 100")
    return skip, limit


def page(items, query):
    skip, limit = paging(query)
    return items[skip:skip + limit], len(items)


def version_tuple(text):
    return tuple(int(p) for p in re.findall(r"\d+", text or "0")[:3]) or (0,)


def placeholder_png(name):
    """A small solid-colour PNG whose colour comes from the name, for seed image paths."""
    rgb = hashlib.md5(name.encode()).digest()[:3]
    w = h = 16
    raw = b"".join(b"\x00" + rgb * w for _ in range(h))

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def parse_multipart(content_type, body):
    """Parts of a multipart/form-data body as dicts: name, filename, content_type, data."""
    if "boundary=" not in (content_type or ""):
        # The app's header interceptor may leave Content-Type as JSON; take the boundary from the body.
        first = body.split(b"\r\n", 1)[0]
        if not first.startswith(b"--"):
            raise ApiError(400, "Expected a multipart/form-data body")
        content_type = "multipart/form-data; boundary=" + first[2:].decode("latin-1")
    msg = BytesParser(policy=policy.HTTP).parsebytes(
        b"Content-Type: " + content_type.encode("latin-1") + b"\r\n\r\n" + body)
    if not msg.is_multipart():
        raise ApiError(400, "Expected a multipart/form-data body")
    parts = []
    for part in msg.iter_parts():
        parts.append({"name": part.get_param("name", header="content-disposition"),
                      "filename": part.get_filename(),
                      "content_type": part.get_content_type(),
                      "data": part.get_payload(decode=True) or b""})
    return parts


class Backend:
    """All state, seeded from the seed file. Every handler runs under one lock."""

    def __init__(self, seed, token_ttl, refresh_ttl):
        self.lock = threading.RLock()
        self.token_ttl, self.refresh_ttl = token_ttl, refresh_ttl
        self.rng = random.SystemRandom()
        self.media = {}                 # name -> (content type, bytes) for uploads
        self.otps = {}                  # (purpose, email) -> {code, expires, tries}
        self.access, self.refresh = {}, {}  # token -> {user_id, sid, expires}
        self.users = {}
        for u in seed.get("users", []):
            self.users[u["id"]] = dict(u, profile=dict(u.get("profile", {})), status="active",
                                       is_active=True, last_login=None, device_identifiers=[])
        self.tiers = seed.get("tiers", [])
        self.earn_points = seed.get("earn_points", [])
        self.benefits = seed.get("benefits", [])
        self.read_more_url = seed.get("read_more_url")
        self.history = [dict(h, id=new_id("rwh")) for h in seed.get("history", [])]
        self.redeem_codes = {}
        self.daily_claims, self.event_claims = set(), set()   # (user, day) / (user, event)
        self.topics = {t["id"]: t for t in seed.get("topics", [])}
        self.posts = {p["id"]: dict(p, likes=set()) for p in seed.get("posts", [])}
        for post_id, user_id in seed.get("post_likes", []):
            self.posts[post_id]["likes"].add(user_id)
        self.post_comments = [dict(c, id=new_id("cmt")) for c in seed.get("post_comments", [])]
        self.events = {e["id"]: dict(e, likes=set(), created_at=e.get("created_at", e.get("start_date")))
                       for e in seed.get("events", [])}
        self.event_comments = []
        self.polls = {}
        for p in seed.get("polls", []):
            self.polls[p["id"]] = dict(p, votes=dict(p.get("votes", {})))
        self.surveys = {s["id"]: dict(s, responses={}) for s in seed.get("surveys", [])}
        self.categories = seed.get("categories", [])
        self.products = {p["id"]: p for p in seed.get("products", [])}
        self.reviews = [dict(r, id=new_id("rev")) for r in seed.get("reviews", [])]
        self.stores = seed.get("stores", [])
        ld = seed.get("lucky_draw", {})
        self.active_campaign = ld.get("active_campaign_id")
        self.campaigns = {c["id"]: c for c in ld.get("campaigns", [])}
        self.spins = [dict(s) for s in ld.get("spins", [])]  # every spin, prize or not (a seed may hold earlier ones)
        self.broadcasts = seed.get("notifications", [])
        self.notifications = []
        self.fcm_tokens = {}            # token -> {user_id, device_type, updated_at}
        for uid in self.users:
            self.copy_broadcasts(uid)
        self.devices = []
        self.home = seed.get("home", {})
        self.app_update = seed.get("app_update", {})
        self.device_images = seed.get("device_images", {})

    # ----- helpers ------------------------------------------------------------------------

    def copy_broadcasts(self, user_id):
        for b in self.broadcasts:
            self.notify(user_id, b["title"], b["message"], b.get("notification_type", "general"),
                        b.get("reference_id"), b.get("created_at"))

    def notify(self, user_id, title, message, kind, reference_id=None, created_at=None, **extra):
        self.notifications.append({"id": new_id("ntf"), "user_id": user_id, "title": title,
                                   "message": message, "notification_type": kind,
                                   "reference_id": reference_id, "is_read": False,
                                   "created_at": created_at or iso()})
        # The push to each of the user's devices: FCM can't be had, so its payload goes to the log,
        # where the messaging host (a test) picks it up and delivers it to the app.
        data = {"title": title, "body": message, "notification_type": kind, "reference_id": reference_id, **extra}
        data = {k: str(v) for k, v in data.items() if v is not None}
        for token, entry in self.fcm_tokens.items():
            if entry["user_id"] == user_id:
                log(f"PUSH {token} {json.dumps(data)}")

    def user_by_email(self, email):
        email = (email or "").strip().lower()
        return next((u for u in self.users.values() if u["email"].lower() == email), None)

    def tier_for(self, points):
        fitting = [t for t in self.tiers if t["min_points"] <= points <= t["max_points"]]
        tier = fitting[0] if fitting else (self.tiers[-1] if self.tiers and points > 0 else None)
        return tier and {k: tier[k] for k in ("id", "name", "code", "min_points", "max_points")}

    def user_devices(self, user_id):
        return [d for d in self.devices if d["user_id"] == user_id]

    def user_dto(self, u):
        p = u["profile"]
        devices = self.user_devices(u["id"])
        latest = devices[-1] if devices else None
        model = latest["device_model"] if latest else u.get("device_model")
        return {
            "id": u["id"], "email": u["email"], "username": u.get("username"), "role": u.get("role", "user"),
            "status": u["status"], "reward_points": u["reward_points"], "is_verified": u["is_verified"],
            "is_active": u["is_active"], "last_login": u.get("last_login"), "created_at": u.get("created_at"),
            "profile": {k: p.get(k) for k in ("first_name", "last_name", "phone_number", "profile_image", "job",
                                              "address", "city", "state", "postal_code", "country",
                                              "country_id", "gender", "age")},
            "tier": self.tier_for(u["reward_points"]),
            "is_registered": bool(devices),
            "device_model": model,
            "device": latest and {"device_model": latest["device_model"], "imei": latest["imei"],
                                  "is_active": latest["status"] != "rejected"},
            "device_model_image_url": self.device_images.get(model or ""),
        }

    def author(self, user_id):
        u = self.users.get(user_id, {"profile": {}})
        p = u["profile"]
        return {"id": user_id, "username": u.get("username"), "first_name": p.get("first_name"),
                "last_name": p.get("last_name"), "profile_image": p.get("profile_image"),
                "device_model": u.get("device_model")}

    def award_points(self, user, action_key, reference_id, description, amount=None):
        """Credit points for an action from the rewards config (or a given amount); returns points."""
        if amount is None:
            rule = next((r for r in self.earn_points if r["action_key"] == action_key and r.get("is_active")), None)
            amount = rule["points_value"] if rule else 0
        if amount <= 0:
            return 0
        self.add_history(user, amount, action_key, reference_id, description, "earn")
        self.notify(user["id"], "Points earned", f"You earned {amount} points: {description}",
                    "reward_points", reference_id)
        return amount

    def add_history(self, user, amount, action, reference_id, description, kind):
        user["reward_points"] += amount
        self.history.append({"id": new_id("rwh"), "user_id": user["id"], "amount": amount, "action": action,
                             "reference_id": reference_id, "description": description, "type": kind,
                             "created_at": iso()})

    # ----- tokens and OTP -----------------------------------------------------------------

    def issue_tokens(self, user):
        sid = new_id("ses")
        access, refresh = secrets.token_urlsafe(32), secrets.token_urlsafe(32)
        t = time.time()
        self.access[access] = {"user_id": user["id"], "sid": sid, "expires": t + self.token_ttl}
        self.refresh[refresh] = {"user_id": user["id"], "sid": sid, "expires": t + self.refresh_ttl}
        return {"access_token": access, "refresh_token": refresh, "token_type": "Bearer",
                "expires_in": self.token_ttl, "user": self.user_dto(user)}

    def revoke(self, user_id=None, sid=None):
        for table in (self.access, self.refresh):
            for tok in [k for k, v in table.items() if v["user_id"] == user_id or v["sid"] == sid]:
                del table[tok]

    def user_for_token(self, token):
        entry = self.access.get(token)
        if not entry:
            raise ApiError(401, "Could not validate credentials")
        if entry["expires"] < time.time():
            del self.access[token]
            raise ApiError(401, "Token has expired")
        user = self.users.get(entry["user_id"])
        if not user or not user["is_active"]:
            raise ApiError(401, "Account is not active")
        return user, entry

    def send_otp(self, purpose, email):
        code = f"{secrets.randbelow(10 ** 6):06d}"
        self.otps[(purpose, email.lower())] = {"code": code, "expires": time.time() + OTP_TTL, "tries": 0}
        log(f"OTP for {email}: {code}")

    def check_otp(self, purpose, email, code):
        key = (purpose, email.lower())
        entry = self.otps.get(key)
        if not entry or entry["expires"] < time.time():
            self.otps.pop(key, None)
            raise ApiError(400, "OTP has expired or was not requested. Please request a new code.")
        if not hmac.compare_digest(entry["code"], str(code).strip()):
            entry["tries"] += 1
            if entry["tries"] >= OTP_TRIES:
                del self.otps[key]
                raise ApiError(400, "Too many wrong attempts. Please request a new code.")
            raise ApiError(400, "Invalid OTP")
        del self.otps[key]

    # ----- auth ---------------------------------------------------------------------------

    def signup(self, ctx):
        b = ctx.json()
        email = field(b, "email", required=True).lower()
        if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", email):
            raise ApiError(422, "Enter a valid email address")
        password = field(b, "password", required=True)
        if len(password) < 8:
            raise ApiError(422, "Password must be at least 8 characters")
        first, last = field(b, "first_name", required=True), field(b, "last_name") or ""
        user = self.user_by_email(email)
        if user and user["is_verified"]:
            raise ApiError(409, "An account with this email already exists")
        if not user:
            user = {"id": new_id("usr"), "email": email, "role": "user", "reward_points": 0,
                    "is_verified": False, "status": "pending", "is_active": True, "last_login": None,
                    "created_at": iso(), "device_identifiers": [], "profile": {}}
            self.users[user["id"]] = user
        user.update(username=email.split("@")[0], password_hash=hash_password(password),
                    referral_code=field(b, "referral_code"), promo_code=field(b, "promo_code"),
                    signup_device=field(b, "device"))
        user["profile"].update(first_name=first, last_name=last, country=field(b, "country"),
                               phone_number=field(b, "phone", "phone_number"))
        log(f"signup {email}: country {field(b, 'country')}, referral {field(b, 'referral_code')}")
        self.send_otp("signup", email)
        return 201, {"status": "otp_sent", "message": f"A verification code was sent to {email}",
                     "user": self.user_dto(user)}

    def verify_otp(self, ctx):
        b = ctx.json()
        email = field(b, "email", required=True)
        user = self.user_by_email(email)
        if not user:
            raise ApiError(404, "No account found for this email")
        self.check_otp("signup", email, field(b, "otp", "code", required=True))
        first_time = not user["is_verified"]
        user.update(is_verified=True, status="active", last_login=iso())
        if first_time:
            self.copy_broadcasts(user["id"])
            self.award_points(user, "signup_bonus", user["id"], "Welcome bonus")
        if field(b, "device_secure_id"):
            user["device_identifiers"].append(field(b, "device_secure_id"))
        return 200, dict(self.issue_tokens(user), status="success", message="Account verified")

    def resend_otp(self, ctx):
        email = field(ctx.json(), "email", required=True)
        user = self.user_by_email(email)
        if not user:
            raise ApiError(404, "No account found for this email")
        if not user["is_verified"]:
            self.send_otp("signup", email)
        elif ("reset", email.lower()) in self.otps:
            self.send_otp("reset", email)
        else:
            raise ApiError(400, "This account is already verified")
        return 200, {"status": "success", "message": f"A new code was sent to {email}"}

    def login(self, ctx):
        b = ctx.json()
        user = self.user_by_email(field(b, "email", "username", required=True))
        if not user or not check_password(field(b, "password", required=True), user.get("password_hash")):
            raise ApiError(400, "Incorrect email or password")
        if not user["is_verified"]:
            raise ApiError(403, "Please verify your email with the OTP we sent before logging in")
        if not user["is_active"]:
            raise ApiError(403, "This account is disabled")
        device_id = field(b, "device_secure_id")
        if device_id and device_id not in user["device_identifiers"]:
            user["device_identifiers"].append(device_id)
        user["last_login"] = iso()
        return 200, dict(self.issue_tokens(user), status="success", message="Logged in")

    def forgot_password(self, ctx):
        email = field(ctx.json(), "email", required=True)
        if not self.user_by_email(email):
            raise ApiError(404, "No account found for this email")
        self.send_otp("reset", email)
        return 200, {"status": "success", "message": f"A reset code was sent to {email}"}

    def reset_password(self, ctx):
        b = ctx.json()
        email = field(b, "email", required=True)
        user = self.user_by_email(email)
        if not user:
            raise ApiError(404, "No account found for this email")
        password = field(b, "new_password", required=True)
        if len(password) < 8:
            raise ApiError(422, "Password must be at least 8 characters")
        self.check_otp("reset", email, field(b, "otp", "code", required=True))
        user["password_hash"] = hash_password(password)
        user.update(is_verified=True, status="active")
        self.revoke(user_id=user["id"])
        return 200, {"status": "success", "message": "Password has been reset. Please log in."}

    def add_device_identifier(self, ctx):
        b = ctx.json()
        device_id = field(b, "device_secure_id", required=True)
        ids = ctx.user["device_identifiers"]
        if device_id not in ids:
            ids.append(device_id)
        ctx.user["device_make"] = field(b, "device_make") or ctx.user.get("device_make")
        return 200, {"status": "success", "message": "Device identifier saved", "device_secure_id": device_id}

    def me(self, ctx):
        model = ctx.query.get("device_model", "").strip()
        if model:
            ctx.user["device_model"] = model
        return 200, self.user_dto(ctx.user)

    def logout(self, ctx):
        self.revoke(sid=ctx.session["sid"])
        return 200, {"status": "success", "message": "Logged out successfully"}

    def refresh_token(self, ctx):
        token = field(ctx.json(), "refresh_token", required=True)
        entry = self.refresh.pop(token, None)
        if not entry or entry["expires"] < time.time():
            raise ApiError(401, "Invalid or expired refresh token")
        user = self.users[entry["user_id"]]
        self.revoke(sid=entry["sid"])
        return 200, self.issue_tokens(user)

    def change_password(self, ctx):
        b = ctx.json()
        old, new = field(b, "old_password", required=True), field(b, "new_password", required=True)
        if not check_password(old, ctx.user["password_hash"]):
            raise ApiError(400, "Current password is incorrect")
        if len(new) < 8:
            raise ApiError(422, "Password must be at least 8 characters")
        if old == new:
            raise ApiError(400, "New password must differ from the current one")
        ctx.user["password_hash"] = hash_password(new)
        self.revoke(user_id=ctx.user["id"])
        tokens = self.issue_tokens(ctx.user)
        return 200, dict(tokens, status="success", message="Password changed")

    def update_profile(self, ctx):
        b, user = ctx.json(), ctx.user
        p = user["profile"]
        aliases = {"first_name": ("first_name",), "last_name": ("last_name",),
                   "phone_number": ("phone_number", "phone"), "country": ("country",), "city": ("city",),
                   "state": ("state", "province"), "postal_code": ("postal_code",),
                   "address": ("address", "address_line1"), "job": ("job",), "gender": ("gender",),
                   "country_id": ("country_id", "city_id")}
        for key, names in aliases.items():
            value = field(b, *names, kind=object)
            if value is not None:
                p[key] = value.strip() if isinstance(value, str) else value
        if field(b, "age", kind=object) is not None:
            p["age"] = field(b, "age", kind=int)
        if not (p.get("first_name") or "").strip():
            raise ApiError(422, "first_name is required")
        email = field(b, "email")
        if email and email.lower() != user["email"]:
            other = self.user_by_email(email)
            if other and other is not user:
                raise ApiError(409, "This email is already in use")
            user["email"] = email.lower()
        return 200, self.user_dto(user)

    def store_upload(self, ctx, prefix):
        parts = [p for p in parse_multipart(ctx.headers.get("Content-Type"), ctx.raw_body()) if p["filename"]]
        if not parts:
            raise ApiError(422, "An image file is required")
        part = parts[0]
        if not part["data"]:
            raise ApiError(422, "The uploaded file is empty")
        data, ctype = part["data"], part["content_type"]
        sniffed = ("image/png" if data.startswith(b"\x89PNG") else "image/jpeg" if data.startswith(b"\xff\xd8")
                   else "image/webp" if data[8:12] == b"WEBP" else "image/gif" if data.startswith(b"GIF8") else None)
        if not ctype.startswith("image/"):
            if not sniffed:
                raise ApiError(415, "Only image uploads are accepted")
            part["content_type"] = sniffed
        ext = {"image/png": "png", "image/webp": "webp", "image/gif": "gif"}.get(part["content_type"], "jpg")
        name = f"{new_id(prefix)}.{ext}"
        self.media[name] = (part["content_type"], part["data"])
        return f"/media/{name}"

    def upload_avatar(self, ctx):
        url = self.store_upload(ctx, "avatar")
        ctx.user["profile"]["profile_image"] = url
        return 200, {"profile_image": url, "profile": self.user_dto(ctx.user)["profile"]}

    # ----- community ----------------------------------------------------------------------

    def topic_dto(self, t):
        return {"id": t["id"], "name": t["name"], "created_at": t.get("created_at"),
                "posts_count": sum(1 for p in self.posts.values() if p["topic_id"] == t["id"])}

    def post_dto(self, p, user):
        topic = self.topics.get(p["topic_id"])
        return {"id": p["id"], "topic_id": p["topic_id"], "topic": topic and {"id": topic["id"], "name": topic["name"]},
                "content": p["content"], "image_url": p.get("image_url"), "author": self.author(p["author_id"]),
                "likes_count": len(p["likes"]),
                "comments_count": sum(1 for c in self.post_comments if c["post_id"] == p["id"]),
                "is_liked": bool(user and user["id"] in p["likes"]), "created_at": p["created_at"]}

    def comment_dto(self, c, key):
        return {"id": c["id"], key: c[key], "content": c["content"], "author": self.author(c["author_id"]),
                "created_at": c["created_at"]}

    def get_post(self, post_id):
        if post_id not in self.posts:
            raise ApiError(404, "Post not found")
        return self.posts[post_id]

    def topics_list(self, ctx):
        items = sorted(self.topics.values(), key=lambda t: t.get("created_at") or "")
        rows, total = page(items, ctx.query)
        return 200, {"records": [self.topic_dto(t) for t in rows], "total": total}

    def posts_list(self, ctx):
        topic_id = ctx.query.get("topic_id")
        if topic_id and topic_id not in self.topics:
            raise ApiError(404, "Topic not found")
        items = [p for p in self.posts.values() if not topic_id or p["topic_id"] == topic_id]
        items.sort(key=lambda p: p["created_at"], reverse=True)
        rows, total = page(items, ctx.query)
        return 200, {"records": [self.post_dto(p, ctx.user) for p in rows], "total": total}

    def like_post(self, ctx, post_id):
        p = self.get_post(post_id)
        liked = ctx.user["id"] not in p["likes"]
        (p["likes"].add if liked else p["likes"].discard)(ctx.user["id"])
        return 200, {"post_id": post_id, "is_liked": liked, "likes_count": len(p["likes"]),
                     "message": "Liked" if liked else "Unliked"}

    def post_comments_list(self, ctx, post_id):
        self.get_post(post_id)
        items = sorted((c for c in self.post_comments if c["post_id"] == post_id), key=lambda c: c["created_at"],
                       reverse=True)
        rows, total = page(items, ctx.query)
        return 200, {"records": [self.comment_dto(c, "post_id") for c in rows], "total": total}

    def post_comment(self, ctx, post_id):
        self.get_post(post_id)
        content = field(ctx.json(), "content", required=True)
        if len(content) > 1000:
            raise ApiError(422, "Comment is too long")
        c = {"id": new_id("cmt"), "post_id": post_id, "author_id": ctx.user["id"], "content": content,
             "created_at": iso()}
        self.post_comments.append(c)
        owner = self.posts[post_id]["author_id"]
        if owner != ctx.user["id"]:
            self.notify(owner, "New comment", f"{ctx.user.get('username')} commented on your post",
                        "community", post_id)
        return 201, self.comment_dto(c, "post_id")

    def upload_post_image(self, ctx):
        return 200, {"image_url": self.store_upload(ctx, "post")}

    def create_post(self, ctx):
        b = ctx.json()
        topic = self.topics.get(field(b, "topic_id", required=True))
        if not topic:
            raise ApiError(404, "Topic not found")
        if topic.get("admin_only") and ctx.user.get("role") != "admin":
            raise ApiError(403, "Only the team can post in this topic")
        content = field(b, "content", required=True)
        if len(content) > 5000:
            raise ApiError(422, "Post is too long")
        p = {"id": new_id("pst"), "topic_id": topic["id"], "author_id": ctx.user["id"], "content": content,
             "image_url": field(b, "image_url"), "created_at": iso(), "likes": set()}
        self.posts[p["id"]] = p
        self.award_points(ctx.user, "community_post", p["id"], "Community post")
        return 201, self.post_dto(p, ctx.user)

    def delete_post(self, ctx, post_id):
        p = self.get_post(post_id)
        if p["author_id"] != ctx.user["id"] and ctx.user.get("role") != "admin":
            raise ApiError(403, "You can only delete your own posts")
        del self.posts[post_id]
        self.post_comments = [c for c in self.post_comments if c["post_id"] != post_id]
        return 200, {"status": "success", "message": "Post deleted", "id": post_id}

    # ----- devices ------------------------------------------------------------------------

    def register_device(self, ctx):
        b = ctx.json()
        imei = field(b, "imei")
        if imei and not re.fullmatch(r"\d{15}", imei):
            raise ApiError(422, "IMEI must be 15 digits")
        if imei and any(d["imei"] == imei for d in self.devices):
            raise ApiError(409, "This IMEI is already registered")
        purchase = field(b, "purchase_date")
        if purchase:
            try:
                datetime.strptime(purchase[:10], "%Y-%m-%d")
            except ValueError:
                raise ApiError(422, "purchase_date must be YYYY-MM-DD")
        d = {"id": new_id("dev"), "user_id": ctx.user["id"], "imei": imei,
             "device_model": field(b, "device_model", required=True),
             "manufacturer": field(b, "manufacturer", required=True), "purchase_date": purchase,
             "status": "pending", "submitted_at": iso(), "verified_at": None, "created_at": iso()}
        self.devices.append(d)
        ctx.user["device_model"] = d["device_model"]
        return 201, dict(d)

    def devices_list(self, ctx):
        return 200, self.user_devices(ctx.user["id"])

    # ----- events -------------------------------------------------------------------------

    def get_event(self, event_id):
        if event_id not in self.events:
            raise ApiError(404, "Event not found")
        return self.events[event_id]

    def event_dto(self, e, user):
        keys = ("id", "flag", "title", "short_desc", "description", "image_url", "start_date", "start_time",
                "end_date", "location", "link", "created_at", "status")
        dto = {k: e.get(k) for k in keys}
        dto.update(likes_count=len(e["likes"]), is_liked=bool(user and user["id"] in e["likes"]),
                   comments_count=sum(1 for c in self.event_comments if c["event_id"] == e["id"]),
                   is_claimed=bool(user and (user["id"], e["id"]) in self.event_claims))
        return dto

    def events_list(self, ctx):
        flag = ctx.query.get("flag", "").strip().lower()
        items = [e for e in self.events.values() if flag in ("", "all") or (e.get("flag") or "").lower() == flag]
        items.sort(key=lambda e: e.get("start_date") or "", reverse=True)
        rows, total = page(items, ctx.query)
        return 200, {"records": [self.event_dto(e, ctx.user) for e in rows], "total": total}

    def event_detail(self, ctx, event_id):
        return 200, self.event_dto(self.get_event(event_id), ctx.user)

    def like_event(self, ctx, event_id):
        e = self.get_event(event_id)
        liked = ctx.user["id"] not in e["likes"]
        (e["likes"].add if liked else e["likes"].discard)(ctx.user["id"])
        return 200, {"event_id": event_id, "is_liked": liked, "likes_count": len(e["likes"]),
                     "message": "Liked" if liked else "Unliked"}

    def event_comments_list(self, ctx, event_id):
        self.get_event(event_id)
        items = sorted((c for c in self.event_comments if c["event_id"] == event_id), key=lambda c: c["created_at"],
                       reverse=True)
        rows, total = page(items, ctx.query)
        return 200, {"records": [self.comment_dto(c, "event_id") for c in rows], "total": total}

    def post_event_comment(self, ctx, event_id):
        e = self.get_event(event_id)
        if (e.get("flag") or "").lower() != "event":
            raise ApiError(400, "Comments are only open on events")
        content = field(ctx.json(), "content", required=True)
        c = {"id": new_id("ecm"), "event_id": event_id, "author_id": ctx.user["id"], "content": content,
             "created_at": iso()}
        self.event_comments.append(c)
        return 201, self.comment_dto(c, "event_id")

    # ----- home ---------------------------------------------------------------------------

    def home_feed(self, ctx):
        user = ctx.user
        today = now().strftime("%Y-%m-%d")
        upcoming = sorted((e for e in self.events.values() if (e.get("flag") or "").lower() == "event"
                           and (e.get("end_date") or e.get("start_date") or "") >= today),
                          key=lambda e: e.get("start_date") or "")
        home_event = None
        if upcoming:
            e = upcoming[0]
            days = (datetime.strptime(e["start_date"], "%Y-%m-%d").date() - now().date()).days
            home_event = {"id": e["id"], "title": e["title"], "short_desc": e.get("short_desc"),
                          "image_url": e.get("image_url"),
                          "end_days_and_time": f"{days} days left" if days > 0 else
                          f"Today {e.get('start_time', '')}".strip() if days == 0 else "Ongoing"}
        sliders = [{"id": pid, "image_url": self.products[pid].get("primary_image_url"), "display_order": i + 1}
                   for i, pid in enumerate(self.home.get("slider_product_ids", [])) if pid in self.products]
        current = ctx.headers.get("X-App-Version") or "0"
        upd = self.app_update
        app_update = {"latest_version": upd.get("latest_version"), "min_supported_version": upd.get("min_supported_version"),
                      "current_version": current, "store_url": upd.get("store_url"), "release_notes": upd.get("release_notes"),
                      "update_available": version_tuple(current) < version_tuple(upd.get("latest_version")),
                      "force_update": version_tuple(current) < version_tuple(upd.get("min_supported_version"))}
        feed = {"banner": self.home.get("banner"), "home_event": home_event, "slider_images": sliders,
                "user_tier": user and self.tier_for(user["reward_points"]), "app_update": app_update}
        campaign = self.campaigns.get(self.active_campaign)
        if campaign and campaign.get("is_active"):
            mine = [s for s in self.spins if user and s["user_id"] == user["id"] and s["campaign_id"] == campaign["id"]]
            pending = next((s for s in mine if s["requires_address"] and not s.get("address")), None)
            feed.update(lucky_draw_campaign_id=campaign["id"], lucky_draw_active_campaign_id=campaign["id"],
                        lucky_draw_has_spun=bool(mine), show_first_login_spinner=bool(user) and not mine,
                        lucky_draw_last_award=self.award_dto(mine[-1]) if mine else None,
                        lucky_draw_pending_address_award_id=pending and pending["award_id"],
                        lucky_draw_banner_visible=bool(user) and (not mine or pending is not None),
                        lucky_draw_banner_action="address" if pending else ("spin" if not mine else None))
        return 200, feed

    # ----- lucky draw ---------------------------------------------------------------------

    def campaign(self, campaign_id):
        cid = (campaign_id or "").strip() or self.active_campaign
        c = self.campaigns.get(cid)
        if not c:
            raise ApiError(404, "Campaign not found")
        return c

    def award_dto(self, s):
        return {k: s.get(k) for k in ("award_id", "lucky_draw_award_id", "campaign_id", "item_id", "label", "title",
                                      "prize_type", "points_value", "voucher_code", "requires_address",
                                      "fulfillment_status", "icon_url", "result", "tracking_id", "address",
                                      "device_serial_num", "created_at")}

    def ld_config(self, ctx):
        c = self.campaign(ctx.query.get("campaign_id"))
        items = [{"id": i["id"], "label": i["label"], "icon_url": i.get("icon_url"), "prize_type": i["prize_type"],
                  "points_value": i.get("points_value"), "display_order": i.get("display_order")} for i in c["items"]]
        spun = any(s["user_id"] == ctx.user["id"] and s["campaign_id"] == c["id"] for s in self.spins)
        return 200, {"campaign_id": c["id"], "title": c["title"], "is_active": c.get("is_active", False),
                     "has_spun": spun, "items": items}

    def ld_spin(self, ctx):
        b = ctx.json()
        c = self.campaign(field(b, "campaign_id"))
        if not c.get("is_active"):
            raise ApiError(400, "This lucky draw has ended")
        serial = field(b, "device_serial_num", "device_serial", required=True)
        earlier = next((s for s in self.spins if s["campaign_id"] == c["id"]
                        and (s["user_id"] == ctx.user["id"] or s["device_serial_num"] == serial)), None)
        if earlier:
            raise ApiError(409, "You have already spun the wheel for this campaign",
                           extra=dict(self.award_dto(earlier), message_code="already_spun"))
        pool = [i for i in c["items"] if i.get("stock", 1) > 0 and i.get("weight", 0) > 0]
        if not pool:
            raise ApiError(400, "No prizes are left in this lucky draw")
        item = self.rng.choices(pool, weights=[i["weight"] for i in pool])[0]
        if "stock" in item:
            item["stock"] -= 1
        kind = item["prize_type"]
        award_id = new_id("awd")
        spin = {"award_id": award_id, "lucky_draw_award_id": award_id, "campaign_id": c["id"], "item_id": item["id"],
                "label": item["label"], "title": item["label"], "prize_type": kind,
                "points_value": item.get("points_value"), "icon_url": item.get("icon_url"),
                "voucher_code": f"LD-{secrets.token_hex(4).upper()}" if kind == "voucher" else None,
                "requires_address": kind == "physical",
                "fulfillment_status": {"physical": "address_pending", "no_prize": None}.get(kind, "delivered"),
                "result": "no_prize" if kind == "no_prize" else "win", "tracking_id": None, "address": None,
                "user_id": ctx.user["id"], "device_serial_num": serial,
                "device_secure_id": field(b, "device_secure_id"), "created_at": iso()}
        self.spins.append(spin)
        log(f"lucky draw: {ctx.user['email']} spun {c['id']} -> {item['label']}")
        if kind == "points":
            self.award_points(ctx.user, "lucky_draw", award_id, f"Lucky draw: {item['label']}", item.get("points_value", 0))
        if kind != "no_prize":
            self.notify(ctx.user["id"], "You won!", f"You won {item['label']} in {c['title']}", "lucky_draw", award_id)
        return 200, self.award_dto(spin)

    def ld_my_awards(self, ctx):
        c = self.campaign(ctx.query.get("campaign_id"))
        mine = [s for s in self.spins if s["user_id"] == ctx.user["id"] and s["campaign_id"] == c["id"]]
        wins = [self.award_dto(s) for s in mine if s["prize_type"] != "no_prize"]
        return 200, {"records": wins, "total": len(wins), "campaign_id": c["id"], "device_already_spun": bool(mine),
                     "message": None if wins else "No awards yet"}

    def my_award(self, user, award_id):
        s = next((s for s in self.spins if s["award_id"] == award_id), None)
        if not s or s["user_id"] != user["id"]:
            raise ApiError(404, "Award not found")
        return s

    def ld_my_award(self, ctx, award_id):
        return 200, self.award_dto(self.my_award(ctx.user, award_id))

    def ld_address(self, ctx, award_id):
        s = self.my_award(ctx.user, award_id)
        if not s["requires_address"]:
            raise ApiError(400, "This award does not need a delivery address")
        if s["fulfillment_status"] not in ("address_pending", "submitted"):
            raise ApiError(409, "The address can no longer be changed")
        b = ctx.json()
        addr = {"address_line1": field(b, "address_line1", required=True), "address_line2": field(b, "address_line2"),
                "city": field(b, "city", required=True), "state": field(b, "state"),
                "postal_code": field(b, "postal_code"), "country": field(b, "country", required=True),
                "phone": field(b, "phone", "phone_number", required=True)}
        if not re.fullmatch(r"\+?[\d\s-]{7,20}", addr["phone"]):
            raise ApiError(422, "Enter a valid phone number")
        s.update(address=addr, fulfillment_status="submitted", tracking_id=f"ORD-{secrets.token_hex(4).upper()}")
        return 200, self.award_dto(s)

    # ----- notifications ------------------------------------------------------------------

    def my_notifications(self, user):
        return [n for n in self.notifications if n["user_id"] == user["id"]]

    def notifications_list(self, ctx):
        mine = sorted(self.my_notifications(ctx.user), key=lambda n: n["created_at"], reverse=True)
        rows, total = page(mine, ctx.query)
        return 200, {"items": [{k: v for k, v in n.items() if k != "user_id"} for n in rows], "total": total,
                     "unread_count": sum(1 for n in mine if not n["is_read"])}

    def unread_count(self, ctx):
        return 200, {"unread_count": sum(1 for n in self.my_notifications(ctx.user) if not n["is_read"])}

    def read_all(self, ctx):
        changed = 0
        for n in self.my_notifications(ctx.user):
            changed += not n["is_read"]
            n["is_read"] = True
        return 200, {"status": "success", "updated": changed}

    def fcm_register(self, ctx):
        b = ctx.json()
        token = field(b, "token", required=True)
        self.fcm_tokens[token] = {"user_id": ctx.user["id"], "device_type": field(b, "device_type") or "android",
                                  "updated_at": iso()}
        log(f"fcm token {token} for {ctx.user['email']}")
        return 200, {"status": "success", "message": "Token registered", "token": token}

    def fcm_unregister(self, ctx, token):
        entry = self.fcm_tokens.get(token)
        if not entry or entry["user_id"] != ctx.user["id"]:
            raise ApiError(404, "Token not registered")
        del self.fcm_tokens[token]
        return 200, {"status": "success", "message": "Token removed"}

    def store_redeem(self, ctx):
        """A store's till scans the user's redeem code: the code is used once and the user is told."""
        code = field(ctx.json(), "qr_token", required=True)
        entry = self.redeem_codes.get(code)
        if not entry:
            raise ApiError(404, "QR code not found")
        if entry.get("redeemed_at"):
            raise ApiError(409, "QR code already redeemed")
        entry["redeemed_at"] = iso()
        user = self.users[entry["user_id"]]
        self.notify(user["id"], "Points redeemed", f"{entry['points']} points were redeemed at the store.",
                    "qr_redeemed", code, points=entry["points"], remaining_points=user["reward_points"])
        return 200, {"status": "success", "points": entry["points"]}

    # ----- polls and surveys --------------------------------------------------------------

    def poll_ended(self, p):
        return p.get("status", "").lower() != "active" or (p.get("end_date") or "9") < iso()

    def poll_dto(self, p, user):
        counts = [0] * len(p["options"])
        for idx in p["votes"].values():
            counts[idx] += 1
        mine = p["votes"].get(user["id"]) if user else None
        return {"id": p["id"], "event_id": p.get("event_id"), "question": p["question"], "image_url": p.get("image_url"),
                "options": [{"text": t, "option_index": i, "votes": counts[i]} for i, t in enumerate(p["options"])],
                "status": p.get("status"), "has_voted": mine is not None, "user_voted_option_index": mine,
                "total_votes": len(p["votes"]), "end_date": p.get("end_date"), "is_ended": self.poll_ended(p),
                "created_at": p.get("created_at")}

    def get_poll(self, poll_id):
        if poll_id not in self.polls:
            raise ApiError(404, "Poll not found")
        return self.polls[poll_id]

    def polls_list(self, ctx):
        items = sorted(self.polls.values(), key=lambda p: p.get("created_at") or "", reverse=True)
        rows, total = page(items, ctx.query)
        return 200, {"records": [self.poll_dto(p, ctx.user) for p in rows], "total": total}

    def poll_detail(self, ctx, poll_id):
        return 200, self.poll_dto(self.get_poll(poll_id), ctx.user)

    def poll_vote(self, ctx, poll_id):
        p = self.get_poll(poll_id)
        idx = field(ctx.json(), "option_index", required=True, kind=int)
        if not 0 <= idx < len(p["options"]):
            raise ApiError(422, "Invalid option")
        if self.poll_ended(p):
            raise ApiError(400, "This poll has ended")
        if ctx.user["id"] in p["votes"]:
            raise ApiError(409, "You have already voted in this poll")
        p["votes"][ctx.user["id"]] = idx
        pts = self.award_points(ctx.user, "poll_vote", poll_id, f"Voted: {p['question']}")
        return 200, {"status": "success", "message": "Vote recorded", "awarded_points": pts,
                     "new_balance": ctx.user["reward_points"]}

    def survey_dto(self, s, user):
        answers = s["responses"].get(user["id"], {}) if user else {}
        counts = {}
        for resp in s["responses"].values():
            for qid, idx in resp.items():
                counts[(qid, idx)] = counts.get((qid, idx), 0) + 1
        questions = [{"id": q["id"], "text": q["text"], "position": q.get("position"),
                      "user_option_index": answers.get(q["id"]),
                      "options": [{"text": t, "option_index": i, "votes": counts.get((q["id"], i), 0)}
                                  for i, t in enumerate(q["options"])]} for q in s["questions"]]
        return {"id": s["id"], "title": s["title"], "description": s.get("description"), "image_url": s.get("image_url"),
                "status": s.get("status"), "is_ended": self.poll_ended(s), "points": s.get("points"),
                "has_responded": bool(answers), "total_responses": len(s["responses"]), "questions": questions,
                "created_at": s.get("created_at")}

    def get_survey(self, survey_id):
        if survey_id not in self.surveys:
            raise ApiError(404, "Survey not found")
        return self.surveys[survey_id]

    def surveys_list(self, ctx):
        items = sorted(self.surveys.values(), key=lambda s: s.get("created_at") or "", reverse=True)
        rows, total = page(items, ctx.query)
        return 200, {"records": [self.survey_dto(s, ctx.user) for s in rows], "total": total}

    def survey_detail(self, ctx, survey_id):
        return 200, self.survey_dto(self.get_survey(survey_id), ctx.user)

    def survey_submit(self, ctx, survey_id):
        s = self.get_survey(survey_id)
        if self.poll_ended(s):
            raise ApiError(400, "This survey has ended")
        if ctx.user["id"] in s["responses"]:
            raise ApiError(409, "You have already submitted this survey")
        answers = field(ctx.json(), "answers", "responses", required=True, kind=list)
        questions = {q["id"]: q for q in s["questions"]}
        chosen = {}
        for a in answers if isinstance(answers, list) else []:
            if not isinstance(a, dict):
                raise ApiError(422, "Each answer must be an object")
            qid = field(a, "question_id", required=True)
            idx = field(a, "option_index", "selected_option_index", required=True, kind=int)
            if qid not in questions or not 0 <= idx < len(questions[qid]["options"]):
                raise ApiError(422, f"Invalid answer for question {qid}")
            chosen[qid] = idx
        if set(chosen) != set(questions):
            raise ApiError(422, "Please answer every question")
        s["responses"][ctx.user["id"]] = chosen
        pts = self.award_points(ctx.user, "survey_submit", survey_id, f"Survey: {s['title']}", s.get("points"))
        return 200, {"status": "success", "message": "Thanks for your answers", "awarded_points": pts,
                     "new_balance": ctx.user["reward_points"]}

    # ----- products -----------------------------------------------------------------------

    def product_stats(self, pid):
        ratings = [r["rating"] for r in self.reviews if r["product_id"] == pid]
        return (round(sum(ratings) / len(ratings), 2) if ratings else 0.0), len(ratings)

    def product_dto(self, p, full):
        avg, count = self.product_stats(p["id"])
        keys = ["id", "category_id", "name", "model_name", "sku", "base_price", "discounted_price", "is_new", "ram",
                "storage", "primary_image_url"]
        if full:
            keys += ["description", "specifications", "whats_in_box", "images", "variants", "buy_now_link"]
        dto = {k: p.get(k) for k in keys}
        in_stock = any(v.get("is_in_stock") for v in p.get("variants", [])) or not p.get("variants")
        dto.update(status="available" if in_stock else "out_of_stock", rating_average=avg, total_reviews=count)
        return dto

    def get_product(self, pid):
        if pid not in self.products:
            raise ApiError(404, "Product not found")
        return self.products[pid]

    def categories_list(self, ctx):
        return 200, [dict(c, image_url=c.get("icon_url"),
                          products_count=sum(1 for p in self.products.values() if p["category_id"] == c["id"]))
                     for c in sorted(self.categories, key=lambda c: c.get("display_order", 0))]

    def products_list(self, ctx):
        cid = ctx.query.get("category_id", "")
        if not any(c["id"] == cid for c in self.categories):
            raise ApiError(404, "Category not found")
        items = [p for p in self.products.values() if p["category_id"] == cid]
        rows, total = page(items, ctx.query)
        return 200, {"records": [self.product_dto(p, False) for p in rows], "total": total}

    def product_detail(self, ctx, pid):
        return 200, self.product_dto(self.get_product(pid), True)

    def review_dto(self, r):
        u = self.users.get(r["user_id"], {"profile": {}})
        name = " ".join(x for x in (u["profile"].get("first_name"), u["profile"].get("last_name")) if x)
        return {"id": r["id"], "product_id": r["product_id"], "user_id": r["user_id"],
                "user_name": name or u.get("username"), "rating": r["rating"], "comment": r.get("comment"),
                "created_at": r["created_at"]}

    def reviews_list(self, ctx, pid):
        self.get_product(pid)
        items = sorted((r for r in self.reviews if r["product_id"] == pid), key=lambda r: r["created_at"], reverse=True)
        rows, total = page(items, ctx.query)
        avg, _ = self.product_stats(pid)
        return 200, {"records": [self.review_dto(r) for r in rows], "total": total, "rating_average": avg}

    def post_review(self, ctx, pid):
        p = self.get_product(pid)
        b = ctx.json()
        rating = field(b, "rating", required=True, kind=int)
        if not 1 <= rating <= 5:
            raise ApiError(422, "Rating must be between 1 and 5")
        if any(r["product_id"] == pid and r["user_id"] == ctx.user["id"] for r in self.reviews):
            raise ApiError(409, "You have already reviewed this product")
        r = {"id": new_id("rev"), "product_id": pid, "user_id": ctx.user["id"], "rating": rating,
             "comment": field(b, "comment"), "created_at": iso()}
        self.reviews.append(r)
        self.award_points(ctx.user, "product_review", pid, f"Review of {p['name']}")
        return 201, self.review_dto(r)

    # ----- stores -------------------------------------------------------------------------

    def stores_list(self, ctx):
        q = ctx.query
        search = q.get("search", "").strip().lower()
        items = [s for s in self.stores if not search or any(search in (s.get(k) or "").lower()
                                                             for k in ("name", "address", "city", "tag"))]
        rows = [dict(s) for s in items]
        if q.get("lat") and q.get("lon"):
            try:
                lat, lon = float(q["lat"]), float(q["lon"])
            except ValueError:
                raise ApiError(422, "lat and lon must be numbers")
            if not (-90 <= lat <= 90 and -180 <= lon <= 180):
                raise ApiError(422, "lat/lon out of range")
            for s in rows:
                s["distance_km"] = round(haversine(lat, lon, s["latitude"], s["longitude"]), 2)
            rows.sort(key=lambda s: s["distance_km"])
        rows, total = page(rows, q)
        return 200, {"records": rows, "total": total}

    # ----- rewards ------------------------------------------------------------------------

    def rewards_config(self, ctx):
        codes = [t["code"] for t in self.tiers]
        benefits = [dict(b, name=b["title"], availability={c: c in b["tier_codes"] for c in codes})
                    for b in self.benefits]
        return 200, {"earn_points": [dict(r, updated_at=r.get("updated_at")) for r in self.earn_points],
                     "tiers": self.tiers, "benefits": benefits, "read_more_url": self.read_more_url}

    def rewards_history(self, ctx):
        mine = sorted((h for h in self.history if h["user_id"] == ctx.user["id"]), key=lambda h: h["created_at"],
                      reverse=True)
        rows, total = page(mine, ctx.query)
        return 200, {"records": [{k: v for k, v in h.items() if k != "user_id"} for h in rows], "total": total,
                     "reward_points": ctx.user["reward_points"]}

    def generate_qr(self, ctx):
        pts = field(ctx.json(), "points_to_redeem", required=True, kind=int)
        if pts <= 0:
            raise ApiError(422, "points_to_redeem must be positive")
        if pts > ctx.user["reward_points"]:
            raise ApiError(400, "Not enough points")
        code = f"RDM-{secrets.token_hex(6).upper()}"
        self.redeem_codes[code] = {"user_id": ctx.user["id"], "points": pts, "created_at": iso()}
        self.add_history(ctx.user, -pts, "redeem", code, f"Redeemed {pts} points", "redeem")
        log(f"redeem code {code} for {ctx.user['email']}: {pts} points")
        return 200, {"qr_token": code, "points": pts, "new_balance": ctx.user["reward_points"]}

    def tier_benefits(self, ctx):
        return 200, [{"id": b["id"], "benefit": b["title"], **{c: c in b["tier_codes"] for c in ("silver", "gold", "platinum")}}
                     for b in self.benefits]

    def tiers_list(self, ctx):
        return 200, {"tiers": [{"id": t["id"], "name": t["name"], "code": t["code"], "min_points": t["min_points"],
                                "max_points": t["max_points"],
                                "range_display": f"{t['min_points']:,} - {t['max_points']:,}"} for t in self.tiers]}

    def daily_claim(self, ctx):
        key = (ctx.user["id"], now().strftime("%Y-%m-%d"))
        if key in self.daily_claims:
            raise ApiError(409, "Daily reward already claimed today")
        self.daily_claims.add(key)
        pts = self.award_points(ctx.user, "daily_login", key[1], "Daily check-in")
        return 200, {"status": "success", "message": f"You earned {pts} points", "awarded_points": pts,
                     "new_balance": ctx.user["reward_points"]}

    def event_claim(self, ctx, event_id):
        e = self.get_event(event_id)
        key = (ctx.user["id"], event_id)
        if key in self.event_claims:
            raise ApiError(409, "Reward for this event was already claimed")
        self.event_claims.add(key)
        pts = self.award_points(ctx.user, "event_view", event_id, f"Viewed {e['title']}")
        return 200, {"status": "success", "message": f"You earned {pts} points", "awarded_points": pts,
                     "new_balance": ctx.user["reward_points"], "event_id": event_id}


def haversine(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = (math.sin((p2 - p1) / 2) ** 2
         + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lon2 - lon1) / 2) ** 2)
    return 6371 * 2 * math.asin(math.sqrt(a))


# (method, path pattern after the base URL, handler name, auth: "none" | "optional" | "required")
ROUTES = [
    ("POST", r"app/auth/signup", "signup", "none"),
    ("POST", r"app/auth/verify-otp", "verify_otp", "none"),
    ("POST", r"app/auth/resend-otp", "resend_otp", "none"),
    ("POST", r"app/auth/login", "login", "none"),
    ("POST", r"app/auth/forgot-password", "forgot_password", "none"),
    ("POST", r"app/auth/reset-password", "reset_password", "none"),
    ("POST", r"app/auth/add_device_identifier", "add_device_identifier", "required"),
    ("GET", r"app/auth/me", "me", "required"),
    ("POST", r"app/auth/logout", "logout", "required"),
    ("POST", r"app/auth/refresh", "refresh_token", "none"),
    ("POST", r"app/auth/change-password", "change_password", "required"),
    ("PUT", r"app/users/profile", "update_profile", "required"),
    ("POST", r"app/users/profile/avatar", "upload_avatar", "required"),
    ("GET", r"app/community/topics", "topics_list", "optional"),
    ("GET", r"app/community/posts", "posts_list", "optional"),
    ("POST", r"app/community/posts/upload-image", "upload_post_image", "required"),
    ("POST", r"app/community/posts", "create_post", "required"),
    ("POST", r"app/community/posts/([^/]+)/like", "like_post", "required"),
    ("GET", r"app/community/posts/([^/]+)/comments", "post_comments_list", "optional"),
    ("POST", r"app/community/posts/([^/]+)/comments", "post_comment", "required"),
    ("DELETE", r"app/community/posts/([^/]+)", "delete_post", "required"),
    ("POST", r"app/devices/register", "register_device", "required"),
    ("GET", r"app/devices", "devices_list", "required"),
    ("GET", r"app/events", "events_list", "optional"),
    ("GET", r"app/events/([^/]+)", "event_detail", "optional"),
    ("POST", r"app/events/([^/]+)/like", "like_event", "required"),
    ("GET", r"app/events/([^/]+)/comments", "event_comments_list", "optional"),
    ("POST", r"app/events/([^/]+)/comments", "post_event_comment", "required"),
    ("GET", r"app/content/home", "home_feed", "optional"),
    ("GET", r"app/lucky-draw/config", "ld_config", "required"),
    ("POST", r"app/lucky-draw/spin", "ld_spin", "required"),
    ("GET", r"app/lucky-draw/my-awards", "ld_my_awards", "required"),
    ("GET", r"app/lucky-draw/my-awards/([^/]+)", "ld_my_award", "required"),
    ("POST", r"app/lucky-draw/award/([^/]+)/address", "ld_address", "required"),
    ("GET", r"app/notifications", "notifications_list", "required"),
    ("GET", r"app/notifications/unread-count", "unread_count", "required"),
    ("PATCH", r"app/notifications/read-all", "read_all", "required"),
    ("POST", r"app/notifications/fcm-token", "fcm_register", "required"),
    ("DELETE", r"app/notifications/fcm-token/([^/]+)", "fcm_unregister", "required"),
    ("POST", r"store/qr-code/redeem", "store_redeem", "none"),
    ("GET", r"app/polls", "polls_list", "optional"),
    ("GET", r"app/polls/([^/]+)", "poll_detail", "optional"),
    ("POST", r"app/polls/([^/]+)/vote", "poll_vote", "required"),
    ("GET", r"app/surveys", "surveys_list", "optional"),
    ("GET", r"app/surveys/([^/]+)", "survey_detail", "optional"),
    ("POST", r"app/surveys/([^/]+)/submit", "survey_submit", "required"),
    ("GET", r"app/categories", "categories_list", "optional"),
    ("GET", r"app/products", "products_list", "optional"),
    ("GET", r"app/products/([^/]+)", "product_detail", "optional"),
    ("GET", r"app/products/([^/]+)/reviews", "reviews_list", "optional"),
    ("POST", r"app/products/([^/]+)/reviews", "post_review", "required"),
    ("GET", r"app/rewards/config", "rewards_config", "optional"),
    ("GET", r"app/rewards/history", "rewards_history", "required"),
    ("POST", r"app/rewards/qr-code/generate", "generate_qr", "required"),
    ("GET", r"app/rewards/tier-benefits", "tier_benefits", "optional"),
    ("GET", r"app/tiers", "tiers_list", "optional"),
    ("POST", r"app/rewards/daily-claim", "daily_claim", "required"),
    ("POST", r"app/rewards/event-claim/([^/]+)", "event_claim", "required"),
    ("GET", r"app/stores", "stores_list", "optional"),
]
COMPILED = [(m, re.compile(p + r"/?"), h, a) for m, p, h, a in ROUTES]


class Context:
    """One request as the handlers see it: query, headers, body readers, and the caller."""

    def __init__(self, handler, query):
        self.handler, self.headers, self.query = handler, handler.headers, query
        self.user = self.session = None
        self._raw = None

    def raw_body(self):
        if self._raw is None:
            length = int(self.headers.get("Content-Length") or 0)
            self._raw = self.handler.rfile.read(length) if length > 0 else b""
        return self._raw

    def json(self):
        raw = self.raw_body()
        if not raw.strip():
            return {}
        try:
            body = json.loads(raw)
        except ValueError:
            raise ApiError(400, "Request body is not valid JSON")
        if not isinstance(body, dict):
            raise ApiError(422, "Request body must be a JSON object")
        return body


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    backend = None  # set in main()

    def log_message(self, fmt, *args):
        log("%s %s" % (self.address_string(), fmt % args))

    def base_url(self):
        return f"http://{self.headers.get('Host') or '%s:%d' % self.server.server_address[:2]}"

    def absolute(self, value):
        """Turn the server's own /media/ paths into full URLs the app can load."""
        if isinstance(value, dict):
            return {k: self.absolute(v) for k, v in value.items()}
        if isinstance(value, list):
            return [self.absolute(v) for v in value]
        if isinstance(value, str) and value.startswith("/media/"):
            return self.base_url() + value
        return value

    def send(self, status, payload, content_type="application/json"):
        data = payload if isinstance(payload, bytes) else json.dumps(self.absolute(payload)).encode()
        self.send_response(status)
        self.send_header("Content-Type", content_type if isinstance(payload, bytes) else "application/json")
        self.send_header("Content-Length", str(len(data)))
        if status == 401:
            self.send_header("WWW-Authenticate", 'Bearer realm="app"')
        self.end_headers()
        self.wfile.write(data)

    def serve_media(self, name):
        b = self.backend
        if name in b.media:
            ctype, data = b.media[name]
        elif re.fullmatch(r"[\w.-]+\.png", name):
            ctype, data = "image/png", placeholder_png(name)
        else:
            return self.send(404, {"detail": "Not found", "message": "Not found"})
        self.send(200, data, ctype)

    def dispatch(self):
        url = urlsplit(self.path)
        path = url.path
        query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        ctx = Context(self, query)
        try:
            if path.startswith("/media/"):
                return self.serve_media(path[len("/media/"):])
            at = path.find("/app/")
            route = path[at + 1:] if at >= 0 else path.lstrip("/")
            allowed = []
            for method, pattern, name, auth in COMPILED:
                m = pattern.fullmatch(route)
                if not m:
                    continue
                allowed.append(method)
                if method != self.command:
                    continue
                ctx.raw_body()  # read before taking the lock, so a slow client blocks no one
                with self.backend.lock:
                    token = (self.headers.get("Authorization") or "").strip()
                    if auth != "none" and token:
                        if not token.lower().startswith("bearer "):
                            raise ApiError(401, "Authorization must be a Bearer token")
                        ctx.user, ctx.session = self.backend.user_for_token(token[7:].strip())
                    elif auth == "required":
                        raise ApiError(401, "Not authenticated")
                    status, body = getattr(self.backend, name)(ctx, *[unquote(g) for g in m.groups()])
                return self.send(status, body)
            if allowed:
                raise ApiError(405, "Method not allowed")
            raise ApiError(404, "Not found")
        except ApiError as e:
            ctx.raw_body()  # drain any unread body so the connection can be reused
            self.send(e.status, e.body())
        except Exception as e:  # a bug in the stand-in: report it like a server would
            log(f"error handling {self.command} {self.path}: {e!r}")
            self.send(500, {"detail": "Internal server error", "message": "Internal server error"})

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = dispatch


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    ap = argparse.ArgumentParser(description="Backend stand-in for the app (loopback only).")
    ap.add_argument("--port", type=int, default=8080, help="port on 127.0.0.1; 0 picks a free one")
    ap.add_argument("--seed", default=os.path.join(here, "seed.json"), help="seed data file")
    ap.add_argument("--token-ttl", type=int, default=900, help="access token lifetime in seconds")
    ap.add_argument("--refresh-ttl", type=int, default=30 * 86400, help="refresh token lifetime in seconds")
    args = ap.parse_args()
    with open(args.seed, encoding="utf-8") as f:
        seed = json.load(f)
    Handler.backend = Backend(seed, args.token_ttl, args.refresh_ttl)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print(f"LISTENING {server.server_address[1]}", flush=True)
    log(f"backend stand-in on http://127.0.0.1:{server.server_address[1]}/api/mobile/ "
        f"(token ttl {args.token_ttl}s, seed {args.seed})")
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
